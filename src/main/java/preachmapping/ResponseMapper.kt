/*
 * Sends the media's title rather than its name, followed by the total and current times in
 * seconds, in the order PreachPlayRequest takes them.
 */
package preachmapping

import br.com.velrerix.data.network.model.preach.PreachPlayRequest
import mapper.Mapper
import playprogress.PreachPlayProgress

/** A play's progress into the body the backend takes (PreachRepositoryDefinition hands it to the play slot). */
class ResponseMapper : Mapper<PreachPlayProgress, PreachPlayRequest> {
    override fun map(input: PreachPlayProgress) =
        PreachPlayRequest(input.preachPlayMedia.title, input.totalTime, input.currentTime)
}
