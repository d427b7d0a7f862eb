package inputstate

/** The account form state (state.InputStateHolder) under the name this form imports. */
typealias InputStateHolder = state.InputStateHolder
