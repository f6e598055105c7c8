/*
 * Holds a venue's paged FAQ list in Compose state and loads one page per getFAQS call through the
 * use case. Each call bumps the page counter first, then appends the entries and takes the total
 * on success, or rolls the counter back and sets errorState on failure.
 */
package faqs

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecases.GetVenueFAQSUseCase
import app.either.Either
import app.football.model.AppSession
import app.stadium.model.StadiumFAQS
import kotlinx.coroutines.launch

class FAQScreenViewModel(
    private val session: AppSession,
    private val getFAQSUseCase: GetVenueFAQSUseCase,
) : ViewModel() {
    data class StadiumFAQSState(
        val loading: Boolean = false,
        val faqs: List<StadiumFAQS> = emptyList(),
        val total: Int = 0,
        val pageShown: Int = 0,
    )

    val faqsState = mutableStateOf(StadiumFAQSState())
    /**
     * Null until a load fails; set to true on failure and not cleared by any code here.
     */
    val errorState = mutableStateOf<Boolean?>(null)

    fun currentState(): StadiumFAQSState {
        return faqsState.value
    }

    fun getFAQS(id: String) {
        viewModelScope.launch {
            val previousFaqs = currentState().faqs
            val total = currentState().total
            // Incremented before the request, so it equals the page asked for: from pageShown 2
            // the call requests page 3.
            var pageShown = currentState().pageShown + 1
            faqsState.value = StadiumFAQSState(true, previousFaqs, total, pageShown)
            val requestPageNumber = currentState().pageShown
            when (val response = getFAQSUseCase.invoke(id, requestPageNumber)) {
                is Either.Right -> {
                    //We're adding for views the previousFaqs, so that view it's updated with the concat list
                    val faqs = currentState().faqs.plus(response.value.data)
                    faqsState.value =
                        StadiumFAQSState(
                            loading = false,
                            faqs = faqs,
                            total = response.value.total,
                            pageShown = currentState().pageShown
                        )
                }

                is Either.Left -> {
                    // Restores the count from before this call, e.g. 2 after page 3 failed, so the
                    // next call retries page 3; entries and total stay.
                    faqsState.value = currentState().copy(loading = false, pageShown = pageShown - 1)
                    errorState.value = true
                }
            }
        }
    }
}
