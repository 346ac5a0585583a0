package app.profile.adapter

// type: 1 = gender, 2 = location, 3 = identification, 4 = highlighted text
data class TagBean(val type: Int, val value: String)
