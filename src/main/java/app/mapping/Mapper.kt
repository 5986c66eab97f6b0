package app.mapping

import app.availability.ImageRequestOptions
import app.uri.ParsedUri

/**
 * Интерфейс, описывающий универсальный маппер для преобразования входных данных
 * в [ParsedUri]
 */
interface Mapper<T, V> {
    /**
     * fetchData is typed Any rather than T, so each implementation casts it itself. A wrong input
     * type throws ClassCastException.
     */
    fun map(fetchData: Any, param: ImageRequestOptions): ParsedUri?
}
