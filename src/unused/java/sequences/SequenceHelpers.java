/*
 * Adds no members; it only links SequenceListsKt to SequencesKt in the inheritance chain.
 */
package sequences;

public class SequenceHelpers extends SequencesKt {
}
