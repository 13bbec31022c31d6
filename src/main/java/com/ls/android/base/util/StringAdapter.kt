/*
 * Gson TypeAdapter for String fields that turns a JSON null, or any read error, into an empty
 * string, so strings read with it are never null; writing emits null or the value and swallows
 * writer errors.
 */
package com.ls.android.base.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object StringAdapter {
    val STRING: TypeAdapter<String> = object : TypeAdapter<String>() {
        override fun write(writer: JsonWriter, value: String?) {
            try {
                if (value == null) {
                    writer.nullValue()
                } else {
                    writer.value(value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun read(reader: JsonReader): String {
            return try {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before returning, or the reader would stay
                    // positioned on it.
                    reader.nextNull()
                    ""
                } else {
                    reader.nextString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
