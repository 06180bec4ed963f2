package app.outcome

/**
 * An outcome sent for a notification or in-app message: its name and weight.
 */
class OutcomeEvent(val name: String, val weight: Float)
