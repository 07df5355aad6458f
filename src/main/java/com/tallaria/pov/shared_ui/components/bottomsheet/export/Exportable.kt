/*
 * What an export reads from an upload: a file path reference and its upload time.
 */
package com.tallaria.pov.shared_ui.components.bottomsheet.export

interface Exportable {

	val id: String

	val source: Source

	val reference: String

	val uploadTimestamp : Long

	enum class Source {
		LOCAL
	}
}
