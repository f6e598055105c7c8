/*
 * Four display states for a quiz answer, in ordinal order: correct, wrong, selection and default.
 */
package app.blaze.internal;

public enum QuizAnswerState {
  CORRECT,
  WRONG,
  SELECTION,
  DEFAULT
}
