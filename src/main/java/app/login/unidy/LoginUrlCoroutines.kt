package app.login.unidy

/** The Unidy login page's address from the products config ("" when not configured). */
suspend fun getTokenUrlCoroutine(viewModel: LoginScreenUnidyViewModel): String =
    viewModel.session.products?.login?.unidy?.loginUrl.orEmpty()

/** The Unidy sign-up page's address from the products config ("" when not configured). */
suspend fun getSignUpUrlCoroutine(viewModel: LoginScreenUnidyViewModel): String =
    viewModel.session.products?.login?.unidy?.signupUrl.orEmpty()
