package menuaction

import br.com.velrerix.presentation.termsofuse.TermsOfUseActivity

/** Opens the church's terms of use and privacy policy. */
class PrivacyPolicyMenuAction : MenuAction by StartActivityMenuAction(TermsOfUseActivity::class.java)
