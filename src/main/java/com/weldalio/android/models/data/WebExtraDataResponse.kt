/*
 * Maps a JSON response through Gson field names into a nullable id, questionary and error, all
 * starting as null. Only questionary is visible outside the class, and only read-only. Equality
 * and hashing both use all three fields, so two responses match only when every field matches.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonField

class WebExtraDataResponse {
  @JsonField("id")
  private var id: Int? = null

  @JsonField("questionary")
  var questionary: Questionary? = null
    private set

  @JsonField("error")
  private var error: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebExtraDataResponse) return false

    if (id != other.id) return false
    if (questionary != other.questionary) return false
    if (error != other.error) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field adds 0, so two responses whose fields are both null still hash alike.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (questionary?.hashCode() ?: 0)
    result = 31 * result + (error?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "WebExtraDataResponse(id=$id, questionary=$questionary, error=$error)"
  }
}
