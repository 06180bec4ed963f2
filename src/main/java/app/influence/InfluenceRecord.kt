package app.influence

/** The stored form of an [Influence], as InfluenceRepository keeps it. */
typealias InfluenceRecord = Influence
