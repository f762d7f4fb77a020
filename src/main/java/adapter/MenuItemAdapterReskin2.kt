package adapter

/** The photo-edit menu adapter is app.adapters.MenuAdapter (typeFunction "TEMPLATE" selects the template rows). */
typealias MenuItemAdapterReskin2 = app.adapters.MenuAdapter
