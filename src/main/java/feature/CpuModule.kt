package feature

/** The processor facts source for the Root tab. */
class CpuModule
