/*
 * Holds two optional PreferenceStorage bodies, direct and indirect, and turns them into a
 * JSONObject; the setters change this instance in place and return it for chaining.
 */
package app.influence

import org.json.JSONObject

class OutcomeSource(
    private var directBody: PreferenceStorage?,
    private var indirectBody: PreferenceStorage?
) {
    fun getDirectBody() = directBody

    fun getIndirectBody() = indirectBody

    fun setDirectBody(directBody: PreferenceStorage?): OutcomeSource {
        this.directBody = directBody
        return this
    }

    fun setIndirectBody(indirectBody: PreferenceStorage?): OutcomeSource {
        this.indirectBody = indirectBody
        return this
    }

    /**
     * Each key is written only for a non-null body, so with both bodies null the result is an
     * empty object.
     */
    internal fun toJson() = JSONObject().also {
        directBody?.let { body -> it.put("direct", body.toJson()) }
        indirectBody?.let { body -> it.put("indirect", body.toJson()) }
    }

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
