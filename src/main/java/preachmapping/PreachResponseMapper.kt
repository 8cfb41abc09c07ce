/*
 * Copies the preach's fields, with a null title or a null download list becoming empty, and maps
 * each download through a new DownloadResponseToEntityMapper made on every call.
 */
package preachmapping

import br.com.velrerix.data.network.model.preach.PreachResponse
import br.com.velrerix.domain.model.preach.Preach
import downloadmapping.DownloadResponseToEntityMapper
import mapper.Mapper

class PreachResponseMapper : Mapper<PreachResponse, Preach> {
    override fun map(input: PreachResponse) = Preach(
        id = input.id,
        title = input.title.orEmpty(),
        preacher = input.preacher,
        image = input.image,
        text = input.text,
        audio = input.audio,
        video = input.video,
        preachSeriesId = input.preachSeries,
        downloads = input.downloads.orEmpty().map(DownloadResponseToEntityMapper()::map)
    )
}
