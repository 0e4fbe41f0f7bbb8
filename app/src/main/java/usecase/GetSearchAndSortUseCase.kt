/*
 * Fetches the stored search and sort setting, run with Unit, passing the repository's observable
 * through unchanged.
 */
package usecase

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import domain.UseCase
import io.reactivex.Observable
import repository.SearchAndSortRepository

class GetSearchAndSortUseCase(
    private val repository: SearchAndSortRepository,
) : UseCase<SearchAndSort, Unit>() {

    override fun run(params: Unit): Observable<SearchAndSort> {
        return repository.getSearchAndSort()
    }
}
