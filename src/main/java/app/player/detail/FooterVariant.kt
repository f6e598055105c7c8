package app.player.detail

/** The player detail layout (top, property colours and footer): A, B, or C (a card). */
enum class FooterVariant { A, B, C }
