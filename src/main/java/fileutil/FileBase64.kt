package fileutil

import java.io.File
import java.util.Base64

/** The file's bytes in base64. */
fun File.fileToBase64(): String = Base64.getEncoder().encodeToString(readBytes())
