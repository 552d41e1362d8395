/*
 * Maps AuthUser to and from a JSON object with the keys authToken, user and companies, handing
 * each value to the Moshi adapter for its type.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUser>() {
  /**
   * The position of each name here is the index selectName returns: 0 is authToken, 1 is user, 2
   * is companies.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "user", "companies")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
  private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java)
  /**
   * Built from the parameterized MutableList<Company> type, so each array element is read as a
   * Company.
   */
  private val companiesAdapter: JsonAdapter<MutableList<Company>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Company::class.java))

  override fun fromJson(reader: JsonReader): AuthUser {
    // Keys may come in any order, and a key missing from the JSON leaves its field null.
    val value = AuthUser()
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and reaches the else branch, which consumes both the name and its
      // value.
      when (reader.selectName(options)) {
        0 -> value.authToken = stringAdapter.fromJson(reader)
        1 -> value.user = userAdapter.fromJson(reader)
        2 -> value.companies = companiesAdapter.fromJson(reader)
        else -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    return value
  }

  override fun toJson(writer: JsonWriter, value_: AuthUser?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // All three keys are written even when a field is null; the nested adapters decide how a null
    // is written.
    writer.beginObject()
    writer.name("authToken")
    stringAdapter.toJson(writer, value_.authToken)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("companies")
    companiesAdapter.toJson(writer, value_.companies)
    writer.endObject()
  }
}
