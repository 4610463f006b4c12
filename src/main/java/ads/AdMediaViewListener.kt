/*
 * Turns each playback event of a native ad's MediaView into one debug line under Logger's default
 * tag, each starting with "MediaViewEvent:". The listener holds no state, so it only reports
 * events and never acts on them.
 */
package ads

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import logging.Logger

/** Logs the media events of a native ad's MediaView. */
class AdMediaViewListener : MediaViewListener {
    override fun onPlay(mediaView: MediaView) = Logger.debug("MediaViewEvent: Play")

    /**
     * The volume prints as Kotlin's Float text, so half volume logs "MediaViewEvent: Volume 0.5".
     */
    override fun onVolumeChange(mediaView: MediaView, volume: Float) =
        Logger.debug("MediaViewEvent: Volume $volume")

    override fun onPause(mediaView: MediaView) = Logger.debug("MediaViewEvent: Paused")

    override fun onComplete(mediaView: MediaView) = Logger.debug("MediaViewEvent: Completed")

    override fun onEnterFullscreen(mediaView: MediaView) = Logger.debug("MediaViewEvent: EnterFullscreen")

    override fun onExitFullscreen(mediaView: MediaView) = Logger.debug("MediaViewEvent: ExitFullscreen")

    override fun onFullscreenBackground(mediaView: MediaView) = Logger.debug("MediaViewEvent: FullscreenBackground")

    override fun onFullscreenForeground(mediaView: MediaView) = Logger.debug("MediaViewEvent: FullscreenForeground")
}
