/*
 * Coroutine body for loading the dog behavior list into DogBehaviorListViewModel. invoke builds a
 * fresh copy through create and runs it with Unit, and label tracks the one suspension point: 0
 * starts fetchDogBehavior(false), 1 resumes with its outcome. A SUCCESS resource becomes the list
 * shown, an ERROR message goes to stringEvents, and other statuses change nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.dogbehaviour

import app.resource.Resource
import app.resource.ResultStatus as Status
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DogBehaviorItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    version = 2,
    className = "com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListViewModel\$loadDogBehaviorData$1",
    sourceFile = "DogBehaviorListViewModel.kt",
    lineNumbers = [70],
    methodName = "invokeSuspend"
)
internal class LoadDogBehaviorDataAction(
    val viewModel: DogBehaviorListViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LoadDogBehaviorDataAction).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadDogBehaviorDataAction(viewModel, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Label moves to 1 before the fetch starts, so a later resume of this object lands
                // in the branch that unwraps the outcome.
                label = 1
                outcome = suspend { viewModel.dogBehaviorInteractor.fetchDogBehavior(false) }
                    .startCoroutineUninterceptedOrReturn(this as Continuation<Resource<List<DogBehaviorItem>>>)
                // When the fetch suspends, the marker is returned now; the outcome arrives through
                // a later invokeSuspend.
                if (outcome === coroutineSuspended) return coroutineSuspended
            }

            1 -> outcome = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val resource = outcome as Resource<List<DogBehaviorItem>>
        when (resource.status) {
            Status.SUCCESS -> {
                // A SUCCESS with null data throws here on the cast.
                val list = resource.data as List< DogBehaviorItem>
                val mutableList = ArrayList<DogBehaviorItem>().apply {
                    // A placeholder with id "-1" and empty fields always comes first; a fetch of
                    // three items yields a four-entry list.
                    add(DogBehaviorItem("-1", "", true, emptyList(), CourseLessonStatus.NOT_STARTED, false))
                    addAll(list)
                }
                viewModel.dogBehaviorItems.value = mutableList
            }
            Status.ERROR -> viewModel.stringEvents.value = resource.message
            else -> {}
        }
        return Unit
    }
}
