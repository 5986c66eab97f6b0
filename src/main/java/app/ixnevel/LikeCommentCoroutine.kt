/*
 * Likes or unlikes a comment for the stored user, returning the interactor's result.
 */
package app.ixnevel

suspend fun IxneVelViewModel.likeComment(liked:Boolean, commentId:String) = if(liked)
    commentInteractor.likeComment(commentId, preferenceManager.getUserId()!!)
else
    commentInteractor.unlike(commentId, preferenceManager.getUserId()!!)
