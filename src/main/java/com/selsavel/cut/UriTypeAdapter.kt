/*
 * Converts Uri values to and from JSON strings for Gson: a null Uri is written as JSON null and
 * read back as null, and any other value goes through toString on write and Uri.parse on read.
 */
package com.selsavel.cut

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Gson adapter that stores a Uri as its string. */
class UriTypeAdapter : TypeAdapter<Uri>() {
    override fun write(out: JsonWriter, value: Uri?) {
        if (value == null) out.nullValue() else out.value(value.toString())
    }

    override fun read(reader: JsonReader): Uri? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return Uri.parse(reader.nextString())
    }
}
