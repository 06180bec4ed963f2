package app.influence

import app.outcome.OutcomeEvent
import com.onesignal.OneSignal.OutcomeCallback

/**
 * Maintains the storage of influence data that is needed to send outcomes
 */
internal interface InfluenceRepository {

    /**
     * Get all the current Influences
     */
    val influences: MutableList<InfluenceRecord>

    /**
     * Saves the given Influence
     */
    fun saveInfluence(influence: InfluenceRecord)

    /**
     * Updates an existing Influence
     */
    fun updateInfluence(influence: InfluenceRecord)

    /**
     * Removes an existing Influence from storage
     */
    fun removeInfluence(influence: InfluenceRecord)

    /**
     * Filters unique outcomes out of the provided [list] for the given [name]
     */
    fun filterUniqueOutcomes(name: String?, list: MutableList<OutcomeEvent>): MutableList<OutcomeEvent>

    /**
     * Retrieves the current unique outcome names as a set
     */
    fun getUniqueOutcomeNames(): MutableSet<String>

    /**
     * Saves the current set of unique outcome names
     */
    fun saveUniqueOutcomeNames(collection: MutableSet<String>)

    /**
     * Saves the outcome [name] together with the given [directInfluenceIds]
     */
    fun saveOutcomeName(name: String, directInfluenceIds: String)

    /**
     * Saves the outcome [name] with [weight] for the given [influence],
     * reporting back through [callback]
     */
    fun saveOutcome(name: String, weight: Int, influence: InfluenceRecord, callback: OutcomeCallback)
}
