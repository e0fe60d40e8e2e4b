package androidx.databinding

/**
 * Until the generated androidx.databinding.DataBinderMapperImpl compiles (it waits for every
 * screen), tests hand DataBindingUtil the module mappers that do compile; [reset] undoes it.
 */
object ModuleMappers {
    private val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }

    fun install(vararg mappers: DataBinderMapper) {
        field.set(null, MergedDataBinderMapper().apply { mappers.forEach { addMapper(it) } })
    }

    fun reset() {
        field.set(null, null)
    }
}
