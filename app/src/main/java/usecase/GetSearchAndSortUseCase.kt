package usecase

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import domain.UseCase
import r8.f_2
import repository.SearchAndSortRepository

class GetSearchAndSortUseCase(
    private val repository: SearchAndSortRepository,
) : UseCase<SearchAndSort, Unit>() {

    override fun run(params: Unit): f_2<SearchAndSort> {
        return repository.getSearchAndSort()
    }
}
