package br.com.velrerix.domain.model.download

/** A file to save: where it comes from and its name, with its leading "/", inside the save folder. */
data class DownloadFile(val uri: String?, val fileName: String)
