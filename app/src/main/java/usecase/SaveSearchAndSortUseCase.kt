/*
 * Stores a search and sort setting and emits the Long the repository returns for that save.
 */
package usecase

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import domain.UseCase
import io.reactivex.Observable
import repository.SearchAndSortRepository

class SaveSearchAndSortUseCase(
    private val repository: SearchAndSortRepository,
) : UseCase<Long, SearchAndSort>() {

    override fun run(params: SearchAndSort): Observable<Long> {
        return repository.saveSearchAndSort(params)
    }
}
