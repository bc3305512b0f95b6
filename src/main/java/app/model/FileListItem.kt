/*
 * Holds a single file path, which defaults to null when omitted.
 */
package app.model

data class FileListItem(
    val path: String? = null
)
