package company.info

/** The company-info screen's interactor; the screen has no intents yet. */
class CompanyInfoInteractor
