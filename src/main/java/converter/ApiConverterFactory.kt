/*
 * For each type, wraps the converter registered after this factory, so a body of zero length
 * becomes null instead of reaching that converter.
 */
package converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Reads an empty response body as null, handing any other body to the next converter. */
class ApiConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // Only a declared length of exactly 0 counts; an unknown length (-1) still goes to the
        // next converter.
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else next.convert(body) }
    }
}
