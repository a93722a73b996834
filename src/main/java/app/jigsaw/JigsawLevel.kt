package app.jigsaw

// The built puzzle is a JigsawData
typealias JigsawLevel = JigsawData
