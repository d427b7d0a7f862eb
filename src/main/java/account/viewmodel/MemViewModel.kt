package account.viewmodel

/** The membership page's view model (AccountMemViewModel) under the name BaseMemActivity uses. */
typealias MemViewModel = AccountMemViewModel
