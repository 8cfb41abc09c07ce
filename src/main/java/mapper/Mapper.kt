package mapper

/** Turns one value into another (a response into the app's model, a model into a request). */
interface Mapper<I, O> {
    fun map(input: I): O
}
