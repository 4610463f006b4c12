/*
 * A plain holder whose text fields stay null until a caller sets them.
 */
package model

/** One question of the reading lists; [type] is the adapter's view type (0 for a question row). */
class QuestionItem(val type: Int) {
    var id: String? = null
    var question: String? = null
    var answers: String? = null
}
