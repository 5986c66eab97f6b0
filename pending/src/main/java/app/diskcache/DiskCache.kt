package app.diskcache

import android.os.StatFs
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

/**
 * Данный интерфейс описывает дисковый кэш, в котором данные идентифицируются ключом.
 */
interface DiskCache {
    /**
     * Файловая система, в которой хранится кэш.
     */
    val fileSystem: FileSystem

    /**
     * Данный метод возвращает снимок записи, связанной с предоставленным ключом, если она есть, в противном случае – null.
     */
    @Throws(IOException::class)
    fun get(key: String): FileDiskCache.FileSnapshot?

    /**
     * Данный метод возвращает объект для редактирования записи с предоставленным ключом или значение null.
     */
    @Throws(IOException::class)
    fun edit(key: String): FileDiskCache.FileEditor?

    /**
     * Данный класс предоставляет доступ к пути данных и метаданных и позволяет редактировать запись, из которой он был создан.
     */
    interface Snapshot : Closeable {
        val data: Path
        val metadata: Path

        @Throws(IOException::class)
        fun edit(): FileDiskCache.FileEditor?
    }

    /**
     * Данный класс реализует базовый механизм построения дискового кэша.
     */
    class Builder {
        /**
         * Данный атрибут задаёт путь, по которому будет храниться дисковый кэш.
         */
        var directory: Path? = null

        /**
         * Данный атрибут задаёт файловую систему, с которой будет взаимодействовать дисковый кэш.
         * По умолчанию используется [FileSystem.SYSTEM].
         */
        val fileSystem: FileSystem = FileSystem.SYSTEM

        /**
         * Данный атрибут задаёт долю от общего размера файловой системы, отводимую под дисковый кэш.
         * Полученный размер ограничивается значениями [minSize] и [maxSize]; если доля не больше 0, размер кэша равен 0.
         * Пример, [maxSizePercent] равен 0.2 и размер файловой системы 30 Гб, размер кэша будет равен 6 ГБ (20% от 30 Гб) с учётом ограничений.
         */
        val maxSizePercent = MAXIMUM_MAX_SIZE_PERCENT

        /**
         * Данный атрибут задаёт минимальный размер в байтах в дисковом кэше.
         * Он же используется, если размер файловой системы определить не удалось.
         */
        val minSize: Long = MINIMUM_MAX_SIZE.toLong()

        /**
         * Данный атрибут задаёт максимальный размер в байтах в дисковом кэше.
         */
        val maxSize: Long = MAXIMUM_MAX_SIZE.toLong()

        /**
         * Данный атрибут задаёт диспетчер, передаваемый в [FileDiskCache].
         * По умолчанию используется [Dispatchers.IO].
         */
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        /**
         * Данный метод создаёт экземпляр класса [FileDiskCache] с параметрами сборщика.
         */
        fun build(): FileDiskCache {
            // Building without a directory throws IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }

            // Размер кэша — доля от объёма файловой системы, ограниченная [minSize] и [maxSize]
            var size = minSize
            // The size starts at minSize, so any failure to read the volume size falls back to it.
            if (maxSizePercent > 0) {
                try {
                    // mkdir creates only the last path segment, and its result is ignored. If the
                    // parent is missing, StatFs throws and the size stays at minSize.
                    val file = directory.toFile().also { it.mkdir() }
                    val statFs = StatFs(file.absolutePath)

                    // The fraction applies to the whole volume, not free space. For example,
                    // 1,000,000 blocks of 4096 bytes at 0.02 gives 81,920,000 bytes, about 78 MB,
                    // which is within the limits.
                    val maxSize = (statFs.blockCountLong * maxSizePercent * statFs.blockSizeLong).toLong()
                    // If minSize exceeded maxSize, coerceIn would throw IllegalArgumentException;
                    // the catch below then keeps minSize.
                    size = maxSize.coerceIn(minSize, this@Builder.maxSize)
                } catch (_: Exception) {
                    // размер остаётся равным minSize
                }
            } else {
                size = 0L
            }
            // The computed byte limit, possibly zero, is passed through unchanged.
            return FileDiskCache(
                maxSize = size,
                fileSystem = fileSystem,
                directory = directory,
                dispatcher = dispatcher
            )
        }

        /**
         * Kept private, so the builder defaults are the only source of these limits.
         */
        companion object {
            /**
             * Данная константа содержит минимальный размер в дисковом кэше.
             * Значение равно 10 мегабайтам.
             */
            private const val MINIMUM_MAX_SIZE = 10L * 1024 * 1024

            /**
             * Данная константа содержит максимальный размер в дисковом кэше.
             * Значение равно 250 мегабайтам.
             */
            private const val MAXIMUM_MAX_SIZE = 250L * 1024 * 1024

            /**
             * Данная константа содержит долю файловой системы, отводимую под дисковый кэш.
             * Значение равно 2% части файловой системы.
             */
            private const val MAXIMUM_MAX_SIZE_PERCENT = 0.02
        }
    }
}
