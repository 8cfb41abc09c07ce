package playprogress

import br.com.velrerix.domain.model.preach.PreachPlayMedia

/** How far the member played a preach (in seconds) and in which media. */
data class PreachPlayProgress(
    val totalTime: Int,
    val currentTime: Int,
    val preachPlayMedia: PreachPlayMedia
)
