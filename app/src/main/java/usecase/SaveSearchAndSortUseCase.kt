package usecase

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import domain.UseCase
import r8.f_2
import repository.SearchAndSortRepository

class SaveSearchAndSortUseCase(
    private val repository: SearchAndSortRepository,
) : UseCase<Long, SearchAndSort>() {

    override fun run(params: SearchAndSort): f_2<Long> {
        return repository.saveSearchAndSort(params)
    }
}
