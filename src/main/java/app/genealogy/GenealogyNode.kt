package app.genealogy

/** A person of the genealogy tree; the tree code and its layout call it by these names. */
typealias GenealogyNode = MenuItem2

typealias PersonItem = MenuItem2
