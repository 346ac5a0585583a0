/*
 * Holds the URL, subdirectory and file name that startDownload uses to enqueue a download.
 */
package app.core

class DownloadParam(
    val url: String,
    val dir: String,
    val filename: String)
