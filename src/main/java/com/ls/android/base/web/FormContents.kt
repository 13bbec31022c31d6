package com.ls.android.base.web

/**
 * Contains the contents of a submitted form.
 *
 * @param serialized The serialized form data.
 */
class FormContents(
    private val serialized: String,

    /**
     * The form method
     */
    private val method: String,

    /**
     * The MIME type indicating the format of the request body
     */
    private val encodingType: String
) {

    fun encodingType(): String {
        return encodingType
    }

    fun method(): String {
        return method
    }

    fun serialized(): String {
        return serialized
    }

}
