/*
 * One shared throwable instance, used when the user must sign in first.
 */
package app.exception

object SignInRequiredException : Throwable("User sign-in required")
