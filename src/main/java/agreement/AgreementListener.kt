package agreement

/** The AgreementView listener under the name the login page imports. */
typealias AgreementListener = AgreementViewListener
