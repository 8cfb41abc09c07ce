package app.mapper

/** A mapper from any model to another, as [mapper.Mapper]. */
typealias Mapper = mapper.Mapper<Any, Any>
