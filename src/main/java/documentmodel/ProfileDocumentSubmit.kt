package documentmodel

/** A document the member sends with the profile: its name, the member it belongs to and its file. */
data class ProfileDocumentSubmit(val name: String, val ownerResourceUri: String, val fileData: DocumentFile)

/** A document's file as a data URI, with its kind ("image" or "file") and mime type. */
data class DocumentFile(val type: String, val mimeTyme: String, val fileContent: String)
