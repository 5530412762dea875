/*
 * Runs one fixed, straight-line network of XOR, AND, AND-NOT and OR steps over the numbered words
 * of a state object that the constructor stores by reference, so all work happens as side effects
 * on that shared object. No shifts, rotations or arithmetic appear, so bit i of every result
 * depends only on bit i of the words it reads, and each word carries independent one-bit lanes
 * computed in parallel. Words serve as inputs, scratch and outputs, and many are overwritten
 * part-way through, so the order of the statements is itself the algorithm. Repeated calls
 * compound, because each call starts from the words the previous one left.
 */
package unnamed;

/**
 * The BufferTransform contract is met by apply alone, which neither reads nor writes either byte
 * array; results appear only in the state object given to the constructor.
 */
final class PermutationRound implements BufferTransform
{
	/**
	 * Holds the word store that every step reads and writes; the reference is never reassigned,
	 * but its words change on every apply call, and any other holder of the same object sees those
	 * changes.
	 */
	private final KeccakState state;
	
	/**
	 * Keeps the given object as is, with no copy and no null check; a null is only noticed when
	 * apply first dereferences this.state and throws NullPointerException.
	 */
	PermutationRound(KeccakState state)
	{
		this.state = state;
	}
	
	// Runs a fixed boolean circuit over the shared state words; the arguments are not read.
	@Override
	public final void apply(byte[] data, byte[] state)
	{
		// The byte[] parameter named state shadows the field, so every step must go through
		// this.state; a bare state.w166 would name the array and fail to compile. This and the
		// next step leave w166 = w62 & ~(w133 ^ w166): with w133 = 1100, old w166 = 1010 and w62 =
		// 1111 in four lanes, the XOR gives 0110 and the result is 1001.
		this.state.w166 = this.state.w133 ^ this.state.w166;
		this.state.w166 = this.state.w62 & ~this.state.w166;
		// A forward chain: w96 picks up w98, w164 picks up the new w96, w68 the new w164 and w166
		// the new w68, so each step must see the value its predecessor just wrote; reordering them
		// changes every later result.
		this.state.w96 = this.state.w98 ^ this.state.w96;
		this.state.w164 = this.state.w96 ^ this.state.w164;
		this.state.w68 = this.state.w164 ^ this.state.w68;
		this.state.w166 = this.state.w68 ^ this.state.w166;
		// w84 absorbs the running value here and is read as an input through the rest of this
		// first group; it is XORed again near the end of the method, so reads between the two
		// updates see this intermediate value, not the word as it entered.
		this.state.w84 = this.state.w166 ^ this.state.w84;
		this.state.w150 = this.state.w84 ^ this.state.w150;
		// w166 becomes scratch from here on; its earlier content has already been folded into w84
		// and w150, so overwriting it loses nothing.
		this.state.w166 = this.state.w29 | this.state.w150;
		this.state.w68 = this.state.w37 ^ this.state.w84;
		this.state.w151 = this.state.w68 ^ this.state.w151;
		this.state.w151 = this.state.w151 & ~this.state.w29;
		// This and the next step leave (w21 | w68) ^ w68, which equals w21 & ~w68: with w21 = 1010
		// and w68 = 0110 the OR is 1110 and the XOR gives 1000. The OR with w29 follows.
		this.state.w164 = this.state.w21 | this.state.w68;
		this.state.w164 = this.state.w68 ^ this.state.w164;
		this.state.w164 = this.state.w29 | this.state.w164;
		// w96 now holds w37 & ~w84 and is shared by the w133, w125 and w43 terms below, so it must
		// not be overwritten before those reads.
		this.state.w96 = this.state.w37 & ~this.state.w84;
		this.state.w133 = this.state.w96 | this.state.w84;
		this.state.w133 = this.state.w133 & ~this.state.w21;
		this.state.w133 = this.state.w84 ^ this.state.w133;
		// w125 folds in w96 and is consumed by w164 on the very next step, before w125 is reused
		// as scratch; that read has to sit between the two writes.
		this.state.w125 = this.state.w96 ^ this.state.w125;
		this.state.w164 = this.state.w125 ^ this.state.w164;
		this.state.w125 = this.state.w21 | this.state.w96;
		this.state.w125 = this.state.w84 ^ this.state.w125;
		this.state.w125 = this.state.w29 & this.state.w125;
		this.state.w43 = this.state.w96 & ~this.state.w21;
		this.state.w43 = this.state.w68 ^ this.state.w43;
		this.state.w68 = this.state.w29 | this.state.w43;
		this.state.w125 = this.state.w43 ^ this.state.w125;
		this.state.w151 = this.state.w43 ^ this.state.w151;
		// w5 gates a correction: w164's lanes flip only where w5 is 1 and w151 is 0, then w121
		// splits the result into an AND copy kept in w164 and an OR copy kept in w151.
		this.state.w151 = this.state.w5 & ~this.state.w151;
		this.state.w151 = this.state.w164 ^ this.state.w151;
		this.state.w164 = this.state.w121 & this.state.w151;
		this.state.w151 = this.state.w121 | this.state.w151;
		this.state.w43 = this.state.w37 | this.state.w84;
		this.state.w3 = this.state.w29 | this.state.w43;
		this.state.w3 = this.state.w150 ^ this.state.w3;
		// Same w5 gating as above: w3 flips w125's lanes exactly where w5 is 1 and w150 ^ (w29 |
		// w43) is 0.
		this.state.w3 = this.state.w5 & ~this.state.w3;
		this.state.w3 = this.state.w125 ^ this.state.w3;
		this.state.w125 = this.state.w43 ^ this.state.w21;
		this.state.w68 = this.state.w125 ^ this.state.w68;
		this.state.w90 = this.state.w43 ^ this.state.w90;
		this.state.w90 = this.state.w90 & ~this.state.w29;
		this.state.w43 = this.state.w84 & ~this.state.w37;
		this.state.w125 = this.state.w43 & ~this.state.w21;
		this.state.w125 = this.state.w96 ^ this.state.w125;
		this.state.w166 = this.state.w125 ^ this.state.w166;
		this.state.w166 = this.state.w5 & this.state.w166;
		// Since w43 holds w84 & ~w37 here, w84 & ~w43 equals w84 & w37: with w84 = 1100 and w37 =
		// 1010, w43 is 0100 and the result is 1000.
		this.state.w43 = this.state.w84 & ~this.state.w43;
		this.state.w43 = this.state.w21 | this.state.w43;
		this.state.w90 = this.state.w43 ^ this.state.w90;
		this.state.w90 = this.state.w5 & this.state.w90;
		this.state.w90 = this.state.w68 ^ this.state.w90;
		this.state.w164 = this.state.w90 ^ this.state.w164;
		// w62 is XORed into the finished w164, which is not written again in this method and is
		// read by many later groups; w62 still has its entry value here, as it is only overwritten
		// much further down.
		this.state.w164 = this.state.w164 ^ this.state.w62;
		this.state.w151 = this.state.w90 ^ this.state.w151;
		// This first group ends by XORing its results into w108, w149 and w34; these targets keep
		// their old content and gain the new value lane by lane, and later groups read w149 and
		// w34 as updated here.
		this.state.w108 = this.state.w151 ^ this.state.w108;
		this.state.w151 = this.state.w21 | this.state.w84;
		this.state.w151 = this.state.w84 ^ this.state.w151;
		this.state.w151 = this.state.w29 | this.state.w151;
		this.state.w151 = this.state.w133 ^ this.state.w151;
		this.state.w166 = this.state.w151 ^ this.state.w166;
		// w121 splits w166 once more: the AND copy mixed with w3 goes to w149 and the OR copy
		// mixed with w3 goes to w34, so the two differ only in lanes where w121 is 0 and w166 is
		// 1.
		this.state.w151 = this.state.w121 & this.state.w166;
		this.state.w151 = this.state.w3 ^ this.state.w151;
		this.state.w149 = this.state.w151 ^ this.state.w149;
		this.state.w166 = this.state.w121 | this.state.w166;
		this.state.w166 = this.state.w3 ^ this.state.w166;
		this.state.w34 = this.state.w166 ^ this.state.w34;
		// w98 & ~w8 clears w98 where w8 is set; w98 and w128 are read with their entry values
		// before w128 is replaced by the product w0 & w32.
		this.state.w98 = this.state.w98 & ~this.state.w8;
		this.state.w98 = this.state.w128 ^ this.state.w98;
		this.state.w128 = this.state.w0 & this.state.w32;
		this.state.w165 = this.state.w128 ^ this.state.w165;
		this.state.w144 = this.state.w165 ^ this.state.w144;
		this.state.w144 = this.state.w24 & this.state.w144;
		this.state.w144 = this.state.w98 ^ this.state.w144;
		// w144 ends as ((w24 & (w165 ^ w144)) ^ w98) & w62, with w165 already carrying w0 & w32;
		// it waits for the rebuilt w128 to be added below.
		this.state.w144 = this.state.w144 & this.state.w62;
		this.state.w98 = this.state.w8 & ~this.state.w128;
		this.state.w98 = this.state.w57 ^ this.state.w98;
		this.state.w57 = this.state.w8 & this.state.w128;
		this.state.w57 = this.state.w86 ^ this.state.w57;
		this.state.w57 = this.state.w24 & ~this.state.w57;
		this.state.w57 = this.state.w98 ^ this.state.w57;
		// The w57 result goes into w92 and then w41; the updated w41 then selects lanes of w49,
		// w79, w159 and w76 that pass into w36, w105, w14 and w76's own result. For instance, with
		// w41 = 1100 and w49 = 1010, w41 & ~w49 is 0100, so w91 is flipped only in that lane
		// before the sum reaches w36.
		this.state.w92 = this.state.w57 ^ this.state.w92;
		this.state.w41 = this.state.w92 ^ this.state.w41;
		this.state.w49 = this.state.w41 & ~this.state.w49;
		this.state.w49 = this.state.w91 ^ this.state.w49;
		this.state.w36 = this.state.w49 ^ this.state.w36;
		this.state.w79 = this.state.w41 & this.state.w79;
		this.state.w79 = this.state.w163 ^ this.state.w79;
		this.state.w105 = this.state.w79 ^ this.state.w105;
		this.state.w159 = this.state.w41 & ~this.state.w159;
		this.state.w159 = this.state.w59 ^ this.state.w159;
		this.state.w14 = this.state.w159 ^ this.state.w14;
		this.state.w76 = this.state.w41 & ~this.state.w76;
		this.state.w76 = this.state.w142 ^ this.state.w76;
		// w76 takes w0 while w0 still has its entry value; w0 is rewritten much further down from
		// w109 & ~w0, so this read must stay ahead of that write.
		this.state.w76 = this.state.w76 ^ this.state.w0;
		// w128 is rebuilt as w8 & ~(w0 & w32), mixed with w147, gated by w24 and mixed with w152;
		// the sum joins w144 and then goes into w31, which drives the next group.
		this.state.w128 = this.state.w8 & ~this.state.w128;
		this.state.w128 = this.state.w147 ^ this.state.w128;
		this.state.w128 = this.state.w24 & ~this.state.w128;
		this.state.w128 = this.state.w152 ^ this.state.w128;
		this.state.w144 = this.state.w128 ^ this.state.w144;
		this.state.w31 = this.state.w144 ^ this.state.w31;
		// With w144 = w39 ^ w31, the next steps give w152 = w47 & ~w144, w147 = w144 & ~w47 and
		// w142 = w144 | w47, because w144 ^ (w47 & w144) clears shared lanes and w144 ^ (w47 &
		// ~w144) adds w47's extra ones. With w144 = 1100 and w47 = 1010: w152 = 0010, w147 = 0100,
		// w142 = 1110.
		this.state.w144 = this.state.w39 ^ this.state.w31;
		this.state.w152 = this.state.w47 & ~this.state.w144;
		this.state.w147 = this.state.w47 & this.state.w144;
		this.state.w147 = this.state.w144 ^ this.state.w147;
		this.state.w142 = this.state.w47 & ~this.state.w144;
		this.state.w142 = this.state.w144 ^ this.state.w142;
		// w55 & ~w142 is taken before w142 absorbs w55 on the next step, so these two must stay in
		// this order.
		this.state.w144 = this.state.w55 & ~this.state.w142;
		this.state.w142 = this.state.w142 ^ this.state.w55;
		this.state.w159 = this.state.w31 & ~this.state.w39;
		this.state.w116 = this.state.w159 ^ this.state.w116;
		this.state.w59 = this.state.w55 & ~this.state.w116;
		this.state.w79 = this.state.w31 & ~this.state.w159;
		this.state.w163 = this.state.w47 & ~this.state.w79;
		this.state.w163 = this.state.w31 ^ this.state.w163;
		this.state.w79 = this.state.w47 & ~this.state.w79;
		// w49, w91 and w92 all start as the same w47 & ~w31 because each copy is then changed
		// differently (w49 with w57, w91 with w39 and w55, w92 later with the new w49).
		this.state.w49 = this.state.w47 & ~this.state.w31;
		this.state.w91 = this.state.w47 & ~this.state.w31;
		this.state.w91 = this.state.w39 ^ this.state.w91;
		this.state.w91 = this.state.w55 | this.state.w91;
		this.state.w92 = this.state.w47 & ~this.state.w31;
		this.state.w57 = this.state.w39 & this.state.w31;
		this.state.w98 = this.state.w57 & ~this.state.w55;
		this.state.w98 = this.state.w152 ^ this.state.w98;
		// w63 is read here and in several steps below with its entry value; it is only updated
		// much further down (w162 ^ w63), after which reads see the new value.
		this.state.w98 = this.state.w63 | this.state.w98;
		this.state.w49 = this.state.w57 ^ this.state.w49;
		this.state.w86 = this.state.w49 & ~this.state.w55;
		this.state.w86 = this.state.w116 ^ this.state.w86;
		this.state.w86 = this.state.w86 & ~this.state.w63;
		this.state.w49 = this.state.w49 & this.state.w55;
		this.state.w49 = this.state.w69 ^ this.state.w49;
		this.state.w49 = this.state.w49 & ~this.state.w63;
		this.state.w49 = this.state.w59 ^ this.state.w49;
		// w89 gates the combined term, so w49 stays 0 in lanes where w89 is 0 before w110's
		// updated value is added and the sum goes into w56.
		this.state.w49 = this.state.w89 & this.state.w49;
		this.state.w59 = this.state.w47 & this.state.w57;
		this.state.w59 = this.state.w39 ^ this.state.w59;
		// w69 and w59 both receive w59 & w55; w69 keeps it for the XOR with w79 below while w59
		// later absorbs w104, so both copies are needed.
		this.state.w69 = this.state.w59 & this.state.w55;
		this.state.w59 = this.state.w59 & this.state.w55;
		this.state.w57 = this.state.w47 & this.state.w57;
		this.state.w116 = this.state.w39 & ~this.state.w31;
		this.state.w165 = this.state.w55 & ~this.state.w116;
		this.state.w165 = this.state.w147 ^ this.state.w165;
		this.state.w98 = this.state.w165 ^ this.state.w98;
		this.state.w165 = this.state.w47 & ~this.state.w116;
		this.state.w165 = this.state.w159 ^ this.state.w165;
		this.state.w144 = this.state.w165 ^ this.state.w144;
		this.state.w110 = this.state.w144 ^ this.state.w110;
		this.state.w49 = this.state.w110 ^ this.state.w49;
		this.state.w56 = this.state.w49 ^ this.state.w56;
		this.state.w116 = this.state.w47 & this.state.w116;
		// w49 now holds w31 | w39, read by the w79, w104, w57 and w92 terms below; w104's entry
		// value plus this term is passed to w59 before w104 is reused as scratch.
		this.state.w49 = this.state.w31 | this.state.w39;
		this.state.w79 = this.state.w49 ^ this.state.w79;
		this.state.w91 = this.state.w79 ^ this.state.w91;
		this.state.w91 = this.state.w63 | this.state.w91;
		this.state.w91 = this.state.w142 ^ this.state.w91;
		this.state.w69 = this.state.w79 ^ this.state.w69;
		this.state.w79 = this.state.w47 & ~this.state.w49;
		this.state.w79 = this.state.w79 & this.state.w55;
		this.state.w79 = this.state.w116 ^ this.state.w79;
		this.state.w86 = this.state.w79 ^ this.state.w86;
		this.state.w86 = this.state.w89 & ~this.state.w86;
		this.state.w86 = this.state.w98 ^ this.state.w86;
		// w8 is added while it still holds its entry value, and the resulting w86 is not written
		// again: it pairs with w76, w159 and w24 in the last group of the method.
		this.state.w86 = this.state.w8 ^ this.state.w86;
		this.state.w98 = this.state.w86 & ~this.state.w76;
		this.state.w104 = this.state.w49 ^ this.state.w104;
		this.state.w59 = this.state.w104 ^ this.state.w59;
		this.state.w104 = this.state.w47 & ~this.state.w49;
		this.state.w104 = this.state.w159 ^ this.state.w104;
		this.state.w57 = this.state.w49 ^ this.state.w57;
		this.state.w57 = this.state.w55 & ~this.state.w57;
		this.state.w57 = this.state.w152 ^ this.state.w57;
		this.state.w92 = this.state.w49 ^ this.state.w92;
		// w55 & ~w92 is computed into w49 here and again into w92 a few steps on; w92 is not
		// written in between, so both get the same value.
		this.state.w49 = this.state.w55 & ~this.state.w92;
		this.state.w49 = this.state.w163 ^ this.state.w49;
		this.state.w49 = this.state.w63 | this.state.w49;
		this.state.w49 = this.state.w57 ^ this.state.w49;
		this.state.w49 = this.state.w89 & this.state.w49;
		this.state.w92 = this.state.w55 & ~this.state.w92;
		this.state.w92 = this.state.w104 ^ this.state.w92;
		this.state.w92 = this.state.w92 & ~this.state.w63;
		this.state.w92 = this.state.w59 ^ this.state.w92;
		this.state.w92 = this.state.w89 & ~this.state.w92;
		this.state.w92 = this.state.w91 ^ this.state.w92;
		// w10 receives the finished w92 chain; further down it is used as a gate (w10 & x or w10 &
		// ~x) in the sums that reach w45, w39, w33 and w134.
		this.state.w10 = this.state.w92 ^ this.state.w10;
		this.state.w92 = this.state.w55 & this.state.w31;
		this.state.w92 = this.state.w147 ^ this.state.w92;
		this.state.w92 = this.state.w63 | this.state.w92;
		this.state.w92 = this.state.w69 ^ this.state.w92;
		this.state.w49 = this.state.w92 ^ this.state.w49;
		// w124 gains the sum of two w89-gated terms; it later decides which lanes of w72 and w123
		// reach w53, w63, w11 and w123.
		this.state.w124 = this.state.w49 ^ this.state.w124;
		// w0 | w35 with w52 forms the term folded into w118 and then w61; w61 then appears as w61
		// | x or x & ~w61 in many following steps.
		this.state.w35 = this.state.w0 | this.state.w35;
		this.state.w35 = this.state.w52 ^ this.state.w35;
		this.state.w118 = this.state.w35 ^ this.state.w118;
		this.state.w61 = this.state.w118 ^ this.state.w61;
		// This and the next step give (w61 | w7) ^ w7 = w61 & ~w7: with w61 = 1100 and w7 = 1010
		// the OR is 1110 and the XOR leaves 0100. w15 then gates it and w61 is XORed back in.
		this.state.w118 = this.state.w61 | this.state.w7;
		this.state.w118 = this.state.w7 ^ this.state.w118;
		this.state.w118 = this.state.w15 & this.state.w118;
		this.state.w118 = this.state.w61 ^ this.state.w118;
		this.state.w35 = this.state.w64 & ~this.state.w61;
		this.state.w35 = this.state.w13 ^ this.state.w35;
		this.state.w52 = this.state.w29 & ~this.state.w61;
		this.state.w52 = this.state.w64 ^ this.state.w52;
		this.state.w49 = this.state.w53 & this.state.w52;
		this.state.w92 = this.state.w53 & ~this.state.w52;
		// w69 ends as w7 & ~(w64 & ~w61 & ~w53): 1 where w7 is 1, except where w64 is 1 while w61
		// and w53 are both 0.
		this.state.w69 = this.state.w64 & ~this.state.w61;
		this.state.w69 = this.state.w69 & ~this.state.w53;
		this.state.w69 = this.state.w7 & ~this.state.w69;
		this.state.w147 = this.state.w39 & ~this.state.w61;
		this.state.w147 = this.state.w147 & ~this.state.w31;
		this.state.w91 = this.state.w61 | this.state.w138;
		this.state.w91 = this.state.w126 ^ this.state.w91;
		this.state.w59 = this.state.w65 & ~this.state.w61;
		this.state.w59 = this.state.w137 ^ this.state.w59;
		this.state.w59 = this.state.w15 & ~this.state.w59;
		this.state.w104 = this.state.w13 & ~this.state.w61;
		this.state.w104 = this.state.w37 ^ this.state.w104;
		this.state.w104 = this.state.w53 & ~this.state.w104;
		this.state.w104 = this.state.w35 ^ this.state.w104;
		this.state.w104 = this.state.w7 & this.state.w104;
		this.state.w35 = this.state.w61 | this.state.w37;
		this.state.w35 = this.state.w1 ^ this.state.w35;
		this.state.w49 = this.state.w35 ^ this.state.w49;
		// w35 recomputes w64 & ~w61 because w69, which held that term, has already been narrowed
		// by w53.
		this.state.w35 = this.state.w64 & ~this.state.w61;
		this.state.w35 = this.state.w37 ^ this.state.w35;
		this.state.w35 = this.state.w53 & ~this.state.w35;
		this.state.w57 = this.state.w39 & ~this.state.w61;
		this.state.w57 = this.state.w65 ^ this.state.w57;
		this.state.w57 = this.state.w57 & this.state.w15;
		this.state.w57 = this.state.w141 ^ this.state.w57;
		this.state.w65 = this.state.w61 | this.state.w126;
		this.state.w65 = this.state.w7 ^ this.state.w65;
		this.state.w163 = this.state.w15 | this.state.w65;
		this.state.w163 = this.state.w141 ^ this.state.w163;
		this.state.w163 = this.state.w163 & ~this.state.w31;
		this.state.w65 = this.state.w65 & ~this.state.w15;
		// w138 & ~w61 reads w138's entry value, which was also read earlier in w61 | w138 for w91;
		// both reads must come before this overwrite.
		this.state.w138 = this.state.w138 & ~this.state.w61;
		this.state.w138 = this.state.w39 ^ this.state.w138;
		this.state.w138 = this.state.w15 & ~this.state.w138;
		this.state.w138 = this.state.w91 ^ this.state.w138;
		this.state.w138 = this.state.w31 | this.state.w138;
		// w143's entry value is read twice, for w91 and for its own update; w48, w141, w106, w137,
		// w78 and w1 likewise fold w61 into their own entry values, so those reads must precede
		// any other write to these words.
		this.state.w91 = this.state.w61 | this.state.w143;
		this.state.w91 = this.state.w64 ^ this.state.w91;
		this.state.w152 = this.state.w37 ^ this.state.w61;
		this.state.w48 = this.state.w61 | this.state.w48;
		this.state.w48 = this.state.w7 ^ this.state.w48;
		this.state.w143 = this.state.w61 | this.state.w143;
		this.state.w143 = this.state.w13 ^ this.state.w143;
		this.state.w92 = this.state.w143 ^ this.state.w92;
		this.state.w143 = this.state.w141 & ~this.state.w61;
		this.state.w143 = this.state.w141 ^ this.state.w143;
		this.state.w143 = this.state.w143 & ~this.state.w15;
		this.state.w143 = this.state.w31 | this.state.w143;
		this.state.w159 = this.state.w29 & ~this.state.w61;
		this.state.w159 = this.state.w27 ^ this.state.w159;
		this.state.w159 = this.state.w53 & ~this.state.w159;
		// w27 is replaced by w29 ^ w61 right after its entry value went into w159; the next step
		// adds it to w80.
		this.state.w27 = this.state.w29 ^ this.state.w61;
		this.state.w80 = this.state.w27 ^ this.state.w80;
		this.state.w104 = this.state.w80 ^ this.state.w104;
		this.state.w141 = this.state.w61 | this.state.w141;
		this.state.w141 = this.state.w73 ^ this.state.w141;
		this.state.w141 = this.state.w31 | this.state.w141;
		this.state.w141 = this.state.w48 ^ this.state.w141;
		this.state.w141 = this.state.w23 | this.state.w141;
		this.state.w106 = this.state.w106 & ~this.state.w61;
		this.state.w106 = this.state.w37 ^ this.state.w106;
		this.state.w106 = this.state.w53 & ~this.state.w106;
		this.state.w106 = this.state.w152 ^ this.state.w106;
		this.state.w137 = this.state.w137 ^ this.state.w61;
		this.state.w59 = this.state.w137 ^ this.state.w59;
		this.state.w138 = this.state.w59 ^ this.state.w138;
		this.state.w141 = this.state.w138 ^ this.state.w141;
		this.state.w50 = this.state.w141 ^ this.state.w50;
		// w141, w138 and w59 all get w50 | w34 because each is then changed on its own: w141 with
		// w69, w138 with w165 and w59 with w4.
		this.state.w141 = this.state.w50 | this.state.w34;
		this.state.w138 = this.state.w50 | this.state.w34;
		this.state.w59 = this.state.w50 | this.state.w34;
		this.state.w137 = this.state.w34 & ~this.state.w50;
		this.state.w78 = this.state.w78 ^ this.state.w61;
		this.state.w152 = this.state.w53 & this.state.w78;
		this.state.w152 = this.state.w91 ^ this.state.w152;
		// This and the next step give w152 ^ (w7 & ~w152), which equals w152 | w7; lanes where w45
		// is 1 are then cleared, and the result joins a second w152 term before the sum is XORed
		// into w2.
		this.state.w91 = this.state.w7 & ~this.state.w152;
		this.state.w91 = this.state.w152 ^ this.state.w91;
		this.state.w91 = this.state.w91 & ~this.state.w45;
		this.state.w152 = this.state.w53 & this.state.w78;
		this.state.w152 = this.state.w27 ^ this.state.w152;
		this.state.w152 = this.state.w7 & this.state.w152;
		this.state.w152 = this.state.w106 ^ this.state.w152;
		this.state.w91 = this.state.w152 ^ this.state.w91;
		this.state.w2 = this.state.w91 ^ this.state.w2;
		this.state.w78 = this.state.w53 | this.state.w78;
		this.state.w78 = this.state.w7 & ~this.state.w78;
		this.state.w91 = this.state.w61 | this.state.w126;
		this.state.w91 = this.state.w91 & ~this.state.w31;
		this.state.w91 = this.state.w118 ^ this.state.w91;
		this.state.w91 = this.state.w91 & ~this.state.w23;
		this.state.w118 = this.state.w61 | this.state.w64;
		this.state.w118 = this.state.w29 ^ this.state.w118;
		this.state.w35 = this.state.w118 ^ this.state.w35;
		this.state.w69 = this.state.w35 ^ this.state.w69;
		this.state.w93 = this.state.w118 ^ this.state.w93;
		this.state.w93 = this.state.w7 & ~this.state.w93;
		this.state.w93 = this.state.w92 ^ this.state.w93;
		// (w61 | w126) ^ w126 reduces to w61 & ~w126, using w126's entry value, which stays intact
		// until w126 is rewritten a little further on.
		this.state.w92 = this.state.w61 | this.state.w126;
		this.state.w92 = this.state.w126 ^ this.state.w92;
		this.state.w147 = this.state.w92 ^ this.state.w147;
		this.state.w147 = this.state.w147 | this.state.w23;
		this.state.w92 = this.state.w61 | this.state.w29;
		this.state.w92 = this.state.w53 & ~this.state.w92;
		this.state.w92 = this.state.w13 ^ this.state.w92;
		this.state.w92 = this.state.w7 & ~this.state.w92;
		this.state.w92 = this.state.w37 ^ this.state.w92;
		this.state.w92 = this.state.w92 | this.state.w45;
		this.state.w92 = this.state.w104 ^ this.state.w92;
		// w22 is updated and at once paired with w14 into w92 = w14 & ~w22 and w104 = w22 ^ w14;
		// w92 is read again when w132 is combined with it.
		this.state.w22 = this.state.w92 ^ this.state.w22;
		this.state.w92 = this.state.w14 & ~this.state.w22;
		this.state.w104 = this.state.w22 ^ this.state.w14;
		this.state.w13 = this.state.w53 & ~this.state.w61;
		this.state.w13 = this.state.w52 ^ this.state.w13;
		this.state.w78 = this.state.w13 ^ this.state.w78;
		this.state.w78 = this.state.w45 | this.state.w78;
		this.state.w78 = this.state.w69 ^ this.state.w78;
		// w4 is updated and, with w50 and w34, forms a family of pairwise terms on the next steps;
		// with w4 = 1100 and w50 = 1010, w4 & ~w50 is 0100 and (w50 | w4) ^ w4 is 0010.
		this.state.w4 = this.state.w78 ^ this.state.w4;
		this.state.w78 = this.state.w4 & ~this.state.w50;
		this.state.w69 = this.state.w4 & ~this.state.w34;
		// w13, w52 and w118 all take w4 & ~w34 & ~w50; w52 and w118 are then XORed with different
		// terms, w165 and w142.
		this.state.w13 = this.state.w69 & ~this.state.w50;
		this.state.w52 = this.state.w69 & ~this.state.w50;
		this.state.w118 = this.state.w69 & ~this.state.w50;
		this.state.w35 = this.state.w50 | this.state.w4;
		this.state.w35 = this.state.w4 ^ this.state.w35;
		this.state.w152 = this.state.w34 ^ this.state.w4;
		this.state.w106 = this.state.w152 & ~this.state.w50;
		this.state.w78 = this.state.w152 ^ this.state.w78;
		this.state.w27 = this.state.w152 & ~this.state.w50;
		this.state.w152 = this.state.w50 | this.state.w152;
		this.state.w152 = this.state.w34 ^ this.state.w152;
		this.state.w59 = this.state.w4 ^ this.state.w59;
		this.state.w73 = this.state.w50 | this.state.w4;
		this.state.w73 = this.state.w69 ^ this.state.w73;
		this.state.w80 = this.state.w4 ^ this.state.w50;
		this.state.w79 = this.state.w4 & ~this.state.w50;
		this.state.w116 = this.state.w4 & ~this.state.w50;
		this.state.w142 = this.state.w34 | this.state.w4;
		this.state.w137 = this.state.w142 ^ this.state.w137;
		this.state.w110 = this.state.w50 | this.state.w142;
		this.state.w110 = this.state.w69 ^ this.state.w110;
		this.state.w118 = this.state.w142 ^ this.state.w118;
		this.state.w116 = this.state.w142 ^ this.state.w116;
		this.state.w69 = this.state.w142 & ~this.state.w4;
		this.state.w141 = this.state.w69 ^ this.state.w141;
		this.state.w69 = this.state.w50 | this.state.w142;
		this.state.w144 = this.state.w50 | this.state.w4;
		// w165 holds w34 & ~w4 for the next few reads, then w34 & w4, and finally w4 & ~(w34 &
		// w4), which equals w4 & ~w34.
		this.state.w165 = this.state.w34 & ~this.state.w4;
		this.state.w166 = this.state.w165 & ~this.state.w50;
		this.state.w166 = this.state.w34 ^ this.state.w166;
		this.state.w79 = this.state.w165 ^ this.state.w79;
		this.state.w3 = this.state.w165 & ~this.state.w50;
		this.state.w3 = this.state.w142 ^ this.state.w3;
		this.state.w27 = this.state.w165 ^ this.state.w27;
		this.state.w165 = this.state.w34 & this.state.w4;
		this.state.w106 = this.state.w165 ^ this.state.w106;
		this.state.w138 = this.state.w165 ^ this.state.w138;
		this.state.w52 = this.state.w165 ^ this.state.w52;
		this.state.w151 = this.state.w50 | this.state.w165;
		this.state.w151 = this.state.w34 ^ this.state.w151;
		this.state.w165 = this.state.w4 & ~this.state.w165;
		// w126 & ~w61 mixed with w39 becomes the shared term w133, folded both into w111 and into
		// w65; the w65 branch flows through w163 and w147 into w122.
		this.state.w133 = this.state.w126 & ~this.state.w61;
		this.state.w133 = this.state.w39 ^ this.state.w133;
		this.state.w111 = this.state.w133 ^ this.state.w111;
		this.state.w111 = this.state.w111 & ~this.state.w31;
		this.state.w111 = this.state.w57 ^ this.state.w111;
		this.state.w111 = this.state.w23 | this.state.w111;
		this.state.w65 = this.state.w133 ^ this.state.w65;
		this.state.w163 = this.state.w65 ^ this.state.w163;
		this.state.w147 = this.state.w163 ^ this.state.w147;
		this.state.w122 = this.state.w147 ^ this.state.w122;
		// w147 = w4 & ~w122 waits for w12, which is produced further down; there it becomes w12 &
		// ~(w4 & ~w122), 1 where w12 is 1 unless w4 is 1 and w122 is 0.
		this.state.w147 = this.state.w4 & ~this.state.w122;
		this.state.w163 = this.state.w56 & ~this.state.w122;
		this.state.w1 = this.state.w1 & ~this.state.w61;
		this.state.w1 = this.state.w64 ^ this.state.w1;
		this.state.w159 = this.state.w1 ^ this.state.w159;
		this.state.w159 = this.state.w7 & this.state.w159;
		this.state.w159 = this.state.w49 ^ this.state.w159;
		this.state.w159 = this.state.w45 | this.state.w159;
		this.state.w159 = this.state.w93 ^ this.state.w159;
		// w16 is added while it still has its entry value; it is rewritten later from w16 & w0, so
		// this read must come first. The new w159 feeds w93, w49 and w1 with w76 and w86.
		this.state.w159 = this.state.w159 ^ this.state.w16;
		this.state.w93 = this.state.w76 | this.state.w159;
		this.state.w49 = this.state.w159 & ~this.state.w76;
		this.state.w1 = this.state.w86 | this.state.w159;
		// On w126's entry value these steps give w126 & ~w61 & ~w15 and then add w61, which equals
		// w61 | (w126 & ~w15) since the two terms share no lanes.
		this.state.w126 = this.state.w126 & ~this.state.w61;
		this.state.w126 = this.state.w126 & ~this.state.w15;
		this.state.w126 = this.state.w61 ^ this.state.w126;
		this.state.w126 = this.state.w31 | this.state.w126;
		this.state.w126 = this.state.w103 ^ this.state.w126;
		this.state.w91 = this.state.w126 ^ this.state.w91;
		this.state.w32 = this.state.w91 ^ this.state.w32;
		this.state.w91 = this.state.w39 & ~this.state.w61;
		this.state.w91 = this.state.w7 ^ this.state.w91;
		this.state.w91 = this.state.w91 & ~this.state.w15;
		this.state.w91 = this.state.w48 ^ this.state.w91;
		this.state.w143 = this.state.w91 ^ this.state.w143;
		this.state.w111 = this.state.w143 ^ this.state.w111;
		this.state.w54 = this.state.w111 ^ this.state.w54;
		this.state.w111 = this.state.w54 | this.state.w164;
		// w155's entry value masked by ~w0, mixed with w17, gated by w62 and mixed with w66 goes
		// into w9; w9 then selects lanes of w134, w115, w157, w81, w88, w148, w70 and w85 in the
		// following steps.
		this.state.w155 = this.state.w155 & ~this.state.w0;
		this.state.w155 = this.state.w17 ^ this.state.w155;
		this.state.w155 = this.state.w62 & this.state.w155;
		this.state.w155 = this.state.w66 ^ this.state.w155;
		this.state.w9 = this.state.w155 ^ this.state.w9;
		// w155 holds w148 ^ w9 using w148's entry value; w148 itself is only replaced by w9 &
		// ~w148 further on.
		this.state.w155 = this.state.w148 ^ this.state.w9;
		// w9 & ~w134 is split by w89 into an AND copy in w17 and an AND-NOT copy in w66; the same
		// term is recomputed into w91 and twice into w64 because each copy is altered right away.
		this.state.w66 = this.state.w9 & ~this.state.w134;
		this.state.w17 = this.state.w89 & this.state.w66;
		this.state.w66 = this.state.w89 & ~this.state.w66;
		this.state.w66 = this.state.w157 ^ this.state.w66;
		this.state.w66 = this.state.w112 & this.state.w66;
		this.state.w143 = this.state.w9 & ~this.state.w115;
		this.state.w143 = this.state.w134 ^ this.state.w143;
		this.state.w143 = this.state.w89 & this.state.w143;
		this.state.w91 = this.state.w9 & ~this.state.w134;
		this.state.w91 = this.state.w115 ^ this.state.w91;
		this.state.w48 = this.state.w89 & this.state.w91;
		this.state.w48 = this.state.w155 ^ this.state.w48;
		this.state.w66 = this.state.w48 ^ this.state.w66;
		this.state.w48 = this.state.w89 | this.state.w91;
		this.state.w48 = this.state.w112 & this.state.w48;
		this.state.w155 = this.state.w9 & this.state.w134;
		// w126 and w155 both end up as w89 & (w81 ^ (w9 & w134)); the second AND repeats w89 on a
		// word that already holds that XOR, so both start equal, then w155 absorbs w64 and w126
		// absorbs w148 separately.
		this.state.w155 = this.state.w81 ^ this.state.w155;
		this.state.w126 = this.state.w89 & this.state.w155;
		this.state.w155 = this.state.w89 & this.state.w155;
		this.state.w103 = this.state.w9 & this.state.w134;
		this.state.w103 = this.state.w115 ^ this.state.w103;
		this.state.w103 = this.state.w89 & ~this.state.w103;
		this.state.w64 = this.state.w9 & ~this.state.w134;
		this.state.w64 = this.state.w81 ^ this.state.w64;
		this.state.w155 = this.state.w64 ^ this.state.w155;
		this.state.w155 = this.state.w112 & ~this.state.w155;
		this.state.w64 = this.state.w9 & ~this.state.w134;
		this.state.w64 = this.state.w157 ^ this.state.w64;
		this.state.w64 = this.state.w89 & this.state.w64;
		this.state.w64 = this.state.w112 & ~this.state.w64;
		// w81 is replaced by w157 ^ w9 after its entry value fed the terms above, and w88 reads
		// its own entry value in w9 & ~w88 before being reused.
		this.state.w81 = this.state.w157 ^ this.state.w9;
		this.state.w143 = this.state.w81 ^ this.state.w143;
		this.state.w81 = this.state.w81 & ~this.state.w89;
		this.state.w88 = this.state.w9 & ~this.state.w88;
		this.state.w88 = this.state.w157 ^ this.state.w88;
		this.state.w81 = this.state.w88 ^ this.state.w81;
		this.state.w81 = this.state.w112 & this.state.w81;
		this.state.w81 = this.state.w143 ^ this.state.w81;
		// w63 is ORed into w81 with its entry value; the w155 & w63, w63 & ~w139 and w63 & w126
		// steps below read that same value.
		this.state.w81 = this.state.w63 | this.state.w81;
		this.state.w143 = this.state.w134 ^ this.state.w9;
		this.state.w143 = this.state.w89 & this.state.w143;
		this.state.w143 = this.state.w88 ^ this.state.w143;
		this.state.w88 = this.state.w9 & ~this.state.w70;
		this.state.w17 = this.state.w88 ^ this.state.w17;
		this.state.w155 = this.state.w17 ^ this.state.w155;
		this.state.w155 = this.state.w155 & this.state.w63;
		this.state.w148 = this.state.w9 & ~this.state.w148;
		this.state.w148 = this.state.w70 ^ this.state.w148;
		this.state.w139 = this.state.w148 ^ this.state.w139;
		this.state.w139 = this.state.w112 & ~this.state.w139;
		this.state.w139 = this.state.w63 & ~this.state.w139;
		this.state.w139 = this.state.w66 ^ this.state.w139;
		this.state.w40 = this.state.w139 ^ this.state.w40;
		this.state.w126 = this.state.w148 ^ this.state.w126;
		this.state.w126 = this.state.w112 & this.state.w126;
		this.state.w126 = this.state.w143 ^ this.state.w126;
		this.state.w126 = this.state.w63 & this.state.w126;
		// (w9 & w134) ^ w134 reduces to w134 & ~w9: with w9 = 1100 and w134 = 1010 the AND is 1000
		// and the XOR gives 0010.
		this.state.w143 = this.state.w9 & this.state.w134;
		this.state.w143 = this.state.w134 ^ this.state.w143;
		this.state.w143 = this.state.w89 & ~this.state.w143;
		this.state.w143 = this.state.w91 ^ this.state.w143;
		this.state.w64 = this.state.w143 ^ this.state.w64;
		this.state.w126 = this.state.w64 ^ this.state.w126;
		// w30 is updated and paired with w22, w14 and w164 below; w30 & ~(w30 & ~w22) is simply
		// w30 & w22, and w30 & ~(w30 & ~w164) is w30 & w164.
		this.state.w30 = this.state.w126 ^ this.state.w30;
		this.state.w126 = this.state.w30 & ~this.state.w22;
		this.state.w143 = this.state.w30 & ~this.state.w126;
		this.state.w143 = this.state.w14 ^ this.state.w143;
		this.state.w91 = this.state.w164 | this.state.w30;
		this.state.w148 = this.state.w54 | this.state.w91;
		this.state.w139 = this.state.w30 & ~this.state.w164;
		this.state.w66 = this.state.w30 & ~this.state.w139;
		this.state.w70 = this.state.w14 & ~this.state.w30;
		// w17 carries w30 & w22 into w70, w88 and w133, is then replaced by w22 & ~w30 for w57,
		// w88 and w90, and once more by w14 & ~w30; each read must stay on the correct side of
		// these writes.
		this.state.w17 = this.state.w30 & this.state.w22;
		this.state.w70 = this.state.w17 ^ this.state.w70;
		this.state.w88 = this.state.w14 & this.state.w17;
		this.state.w157 = this.state.w164 ^ this.state.w30;
		this.state.w65 = this.state.w14 & this.state.w30;
		this.state.w65 = this.state.w126 ^ this.state.w65;
		this.state.w133 = this.state.w14 & this.state.w30;
		this.state.w133 = this.state.w17 ^ this.state.w133;
		this.state.w17 = this.state.w22 & ~this.state.w30;
		this.state.w57 = this.state.w17 | this.state.w30;
		this.state.w57 = this.state.w57 ^ this.state.w14;
		this.state.w88 = this.state.w17 ^ this.state.w88;
		this.state.w90 = this.state.w14 & this.state.w30;
		this.state.w90 = this.state.w17 ^ this.state.w90;
		this.state.w17 = this.state.w14 & ~this.state.w30;
		this.state.w17 = this.state.w126 ^ this.state.w17;
		this.state.w68 = this.state.w14 & ~this.state.w30;
		this.state.w43 = this.state.w164 & ~this.state.w30;
		this.state.w125 = this.state.w30 | this.state.w43;
		// w96 = w22 ^ w30 is the base of several pairings with w14: w96 ^ (w14 & ~w96) equals w96
		// | w14 and w96 ^ (w14 & w96) equals w96 & ~w14. With w96 = 1100 and w14 = 1010 these give
		// 1110 and 0100.
		this.state.w96 = this.state.w22 ^ this.state.w30;
		this.state.w150 = this.state.w14 & ~this.state.w96;
		this.state.w150 = this.state.w96 ^ this.state.w150;
		this.state.w87 = this.state.w14 & this.state.w96;
		this.state.w87 = this.state.w96 ^ this.state.w87;
		this.state.w68 = this.state.w96 ^ this.state.w68;
		this.state.w146 = this.state.w14 & this.state.w96;
		this.state.w146 = this.state.w30 ^ this.state.w146;
		this.state.w113 = this.state.w14 & this.state.w30;
		this.state.w113 = this.state.w22 ^ this.state.w113;
		this.state.w127 = this.state.w164 & this.state.w30;
		this.state.w81 = this.state.w64 ^ this.state.w81;
		this.state.w26 = this.state.w81 ^ this.state.w26;
		// w85's entry value selects w9 lanes before w134 is added; the chain through w103, w48 and
		// w155 then collects the earlier w89- and w112-gated terms and ends in w12.
		this.state.w85 = this.state.w9 & this.state.w85;
		this.state.w85 = this.state.w134 ^ this.state.w85;
		this.state.w103 = this.state.w85 ^ this.state.w103;
		this.state.w48 = this.state.w103 ^ this.state.w48;
		this.state.w155 = this.state.w48 ^ this.state.w155;
		this.state.w12 = this.state.w155 ^ this.state.w12;
		this.state.w147 = this.state.w12 & ~this.state.w147;
		// w16 & w0, mixed with w67 and ORed with w8, uses entry values of all four; w0, w8 and w67
		// are overwritten later in this method, so these reads must stay here.
		this.state.w16 = this.state.w16 & this.state.w0;
		this.state.w16 = this.state.w67 ^ this.state.w16;
		this.state.w16 = this.state.w8 | this.state.w16;
		this.state.w102 = this.state.w16 ^ this.state.w102;
		// w62 clears lanes before the rebuilt w128 is added, and the sum goes into w154; w154
		// selects lanes for many steps until its second update near the end, so reads before and
		// after that update see different values.
		this.state.w102 = this.state.w102 & ~this.state.w62;
		this.state.w102 = this.state.w128 ^ this.state.w102;
		this.state.w154 = this.state.w102 ^ this.state.w154;
		// w128 and w102 both start as w19 | (w154 & ~w161); w128 later absorbs w103 and w102
		// absorbs w58.
		this.state.w102 = this.state.w154 & ~this.state.w161;
		this.state.w128 = this.state.w19 | this.state.w102;
		this.state.w102 = this.state.w19 | this.state.w102;
		this.state.w94 = this.state.w154 & this.state.w94;
		this.state.w94 = this.state.w167 ^ this.state.w94;
		this.state.w94 = this.state.w75 & ~this.state.w94;
		this.state.w160 = this.state.w154 & ~this.state.w160;
		this.state.w160 = this.state.w169 ^ this.state.w160;
		// This and the next step give w161 ^ (w154 & ~w161) = w154 | w161 before w19 gates it; the
		// later pair w161 ^ (w154 & w161) gives w161 & ~w154. With w154 = 1100 and w161 = 1010:
		// 1110 and 0010.
		this.state.w169 = this.state.w154 & ~this.state.w161;
		this.state.w169 = this.state.w161 ^ this.state.w169;
		this.state.w169 = this.state.w19 & this.state.w169;
		this.state.w100 = this.state.w154 & ~this.state.w100;
		this.state.w100 = this.state.w114 ^ this.state.w100;
		this.state.w100 = this.state.w75 & ~this.state.w100;
		this.state.w153 = this.state.w153 & ~this.state.w154;
		this.state.w114 = this.state.w154 & ~this.state.w19;
		this.state.w167 = this.state.w154 & this.state.w161;
		this.state.w16 = this.state.w154 & ~this.state.w77;
		this.state.w16 = this.state.w101 ^ this.state.w16;
		// First write to w8 in this method; from here on, reads of w8 see w154-derived scratch
		// instead of the entry value used earlier.
		this.state.w8 = this.state.w154 & this.state.w156;
		this.state.w8 = this.state.w145 ^ this.state.w8;
		this.state.w8 = this.state.w75 & ~this.state.w8;
		this.state.w28 = this.state.w154 & ~this.state.w28;
		this.state.w28 = this.state.w72 ^ this.state.w28;
		this.state.w28 = this.state.w75 & ~this.state.w28;
		this.state.w28 = this.state.w160 ^ this.state.w28;
		this.state.w160 = this.state.w154 & this.state.w161;
		this.state.w160 = this.state.w161 ^ this.state.w160;
		this.state.w160 = this.state.w160 & ~this.state.w19;
		this.state.w72 = this.state.w58 | this.state.w154;
		this.state.w72 = this.state.w101 ^ this.state.w72;
		this.state.w8 = this.state.w72 ^ this.state.w8;
		this.state.w72 = this.state.w154 & this.state.w101;
		this.state.w72 = this.state.w162 ^ this.state.w72;
		this.state.w72 = this.state.w75 & this.state.w72;
		this.state.w72 = this.state.w123 ^ this.state.w72;
		this.state.w72 = this.state.w121 & ~this.state.w72;
		this.state.w72 = this.state.w28 ^ this.state.w72;
		this.state.w46 = this.state.w72 ^ this.state.w46;
		this.state.w99 = this.state.w154 & ~this.state.w99;
		this.state.w99 = this.state.w58 ^ this.state.w99;
		this.state.w99 = this.state.w75 & this.state.w99;
		this.state.w99 = this.state.w16 ^ this.state.w99;
		this.state.w130 = this.state.w154 & ~this.state.w130;
		this.state.w130 = this.state.w162 ^ this.state.w130;
		this.state.w94 = this.state.w130 ^ this.state.w94;
		this.state.w156 = this.state.w154 & this.state.w156;
		this.state.w156 = this.state.w158 ^ this.state.w156;
		this.state.w156 = this.state.w121 & ~this.state.w156;
		this.state.w156 = this.state.w94 ^ this.state.w156;
		// w20 is updated and combined with w4, w122 and w12 in many following steps, with w36 and
		// w124 deciding which terms reach w11, w53 and w63.
		this.state.w20 = this.state.w156 ^ this.state.w20;
		this.state.w156 = this.state.w20 | this.state.w4;
		this.state.w94 = this.state.w20 & ~this.state.w122;
		this.state.w158 = this.state.w20 ^ this.state.w4;
		// w130, w162 and w156 all start from w158 & ~w122, where w158 = w20 ^ w4, then take
		// different partners (w20, w20 | w4 and w4); w12 gates the first two and the third goes
		// into w147.
		this.state.w130 = this.state.w158 & ~this.state.w122;
		this.state.w130 = this.state.w20 ^ this.state.w130;
		this.state.w130 = this.state.w12 & ~this.state.w130;
		this.state.w162 = this.state.w158 & ~this.state.w122;
		this.state.w162 = this.state.w156 ^ this.state.w162;
		this.state.w162 = this.state.w12 & ~this.state.w162;
		this.state.w156 = this.state.w158 & ~this.state.w122;
		this.state.w156 = this.state.w4 ^ this.state.w156;
		this.state.w147 = this.state.w156 ^ this.state.w147;
		this.state.w94 = this.state.w158 ^ this.state.w94;
		this.state.w94 = this.state.w12 & this.state.w94;
		this.state.w156 = this.state.w122 | this.state.w158;
		this.state.w156 = this.state.w20 ^ this.state.w156;
		this.state.w162 = this.state.w156 ^ this.state.w162;
		// (w122 | w158) ^ w158 reduces to w122 & ~w158, which w12 then splits into an AND copy in
		// w158 and an AND-NOT copy in w156.
		this.state.w156 = this.state.w122 | this.state.w158;
		this.state.w156 = this.state.w158 ^ this.state.w156;
		this.state.w158 = this.state.w156 & this.state.w12;
		this.state.w156 = this.state.w156 & ~this.state.w12;
		this.state.w16 = this.state.w4 & ~this.state.w20;
		this.state.w58 = this.state.w122 | this.state.w16;
		this.state.w72 = this.state.w12 & ~this.state.w16;
		this.state.w158 = this.state.w16 ^ this.state.w158;
		this.state.w158 = this.state.w36 | this.state.w158;
		this.state.w28 = this.state.w16 & ~this.state.w122;
		this.state.w123 = this.state.w122 | this.state.w20;
		this.state.w145 = this.state.w4 & this.state.w20;
		this.state.w123 = this.state.w145 ^ this.state.w123;
		this.state.w94 = this.state.w123 ^ this.state.w94;
		this.state.w158 = this.state.w94 ^ this.state.w158;
		this.state.w94 = this.state.w20 & ~this.state.w4;
		this.state.w123 = this.state.w94 & ~this.state.w122;
		this.state.w123 = this.state.w16 ^ this.state.w123;
		this.state.w72 = this.state.w123 ^ this.state.w72;
		this.state.w72 = this.state.w36 | this.state.w72;
		this.state.w72 = this.state.w162 ^ this.state.w72;
		// w124 splits the w72 sum: w124 & ~w72 is 1 where w124 is 1 and w72 is 0, and w72 & ~w124
		// keeps w72 where w124 is 0. With w72 = 1100 and w124 = 1010 these are 0010 and 0100; both
		// later gain w156 and go into w63 and w53.
		this.state.w162 = this.state.w124 & ~this.state.w72;
		this.state.w72 = this.state.w72 & ~this.state.w124;
		this.state.w123 = this.state.w12 & ~this.state.w94;
		this.state.w123 = this.state.w28 ^ this.state.w123;
		this.state.w123 = this.state.w123 & ~this.state.w36;
		this.state.w58 = this.state.w94 ^ this.state.w58;
		this.state.w130 = this.state.w58 ^ this.state.w130;
		this.state.w123 = this.state.w130 ^ this.state.w123;
		// w124 | w123 and w123 & w124 give two variants of w123 that, after w158 is added, go into
		// w11 and into w123 itself, which then absorbs w75.
		this.state.w130 = this.state.w124 | this.state.w123;
		this.state.w130 = this.state.w158 ^ this.state.w130;
		this.state.w11 = this.state.w130 ^ this.state.w11;
		this.state.w123 = this.state.w123 & this.state.w124;
		this.state.w123 = this.state.w158 ^ this.state.w123;
		this.state.w123 = this.state.w75 ^ this.state.w123;
		this.state.w156 = this.state.w94 ^ this.state.w156;
		this.state.w156 = this.state.w36 | this.state.w156;
		this.state.w156 = this.state.w147 ^ this.state.w156;
		this.state.w72 = this.state.w156 ^ this.state.w72;
		this.state.w53 = this.state.w72 ^ this.state.w53;
		this.state.w162 = this.state.w156 ^ this.state.w162;
		this.state.w63 = this.state.w162 ^ this.state.w63;
		// w101 is replaced by w154 & ~w101, its entry value having already been read by the w154 &
		// w101 step above.
		this.state.w101 = this.state.w154 & ~this.state.w101;
		this.state.w101 = this.state.w82 ^ this.state.w101;
		this.state.w100 = this.state.w101 ^ this.state.w100;
		this.state.w100 = this.state.w121 & ~this.state.w100;
		this.state.w100 = this.state.w99 ^ this.state.w100;
		// w132 is updated and combined with w92, w122 and w56; w99 and w101 get the same w132 &
		// ~w122, and w82 and w101 then both hold that value ANDed with w56.
		this.state.w132 = this.state.w100 ^ this.state.w132;
		this.state.w100 = this.state.w132 | this.state.w92;
		this.state.w99 = this.state.w132 & ~this.state.w122;
		this.state.w101 = this.state.w132 & ~this.state.w122;
		this.state.w82 = this.state.w101 & this.state.w56;
		this.state.w101 = this.state.w101 & this.state.w56;
		this.state.w162 = this.state.w56 | this.state.w132;
		this.state.w162 = this.state.w162 & ~this.state.w36;
		// w156 = w122 | w132 is split by w56 into w56 & ~w156, 1 where w56 is 1 and both others
		// are 0, and w56 & w156.
		this.state.w156 = this.state.w122 | this.state.w132;
		this.state.w72 = this.state.w56 & ~this.state.w156;
		this.state.w156 = this.state.w56 & this.state.w156;
		this.state.w77 = this.state.w154 & this.state.w77;
		this.state.w77 = this.state.w107 ^ this.state.w77;
		this.state.w77 = this.state.w75 & ~this.state.w77;
		this.state.w77 = this.state.w153 ^ this.state.w77;
		this.state.w77 = this.state.w121 & ~this.state.w77;
		this.state.w77 = this.state.w8 ^ this.state.w77;
		// w135 is updated and then combined with w2, w26, w34, w105 and w10; many steps build x &
		// ~w2 for different x, then gate with w34 and w105.
		this.state.w135 = this.state.w77 ^ this.state.w135;
		// w77 = w135 & ~w2 & ~w149 is finished much later, when w2 | w95 is added.
		this.state.w77 = this.state.w135 & ~this.state.w2;
		this.state.w77 = this.state.w77 & ~this.state.w149;
		this.state.w8 = this.state.w135 | this.state.w26;
		// (w2 | w8) ^ w8 equals w2 & ~w8: with w2 = 1100 and w8 = 1010 the OR is 1110 and the XOR
		// leaves 0100, which w34 then gates.
		this.state.w153 = this.state.w2 | this.state.w8;
		this.state.w153 = this.state.w8 ^ this.state.w153;
		this.state.w153 = this.state.w34 & this.state.w153;
		this.state.w107 = this.state.w8 & ~this.state.w2;
		this.state.w107 = this.state.w135 ^ this.state.w107;
		this.state.w147 = this.state.w34 & this.state.w107;
		this.state.w107 = this.state.w107 & ~this.state.w34;
		// w94 and w158 both start as w8 & ~w2 with w8 = w135 | w26; w94 later absorbs w107 and
		// w158 absorbs w67.
		this.state.w94 = this.state.w8 & ~this.state.w2;
		this.state.w158 = this.state.w8 & ~this.state.w2;
		this.state.w130 = this.state.w8 & ~this.state.w26;
		this.state.w58 = this.state.w2 | this.state.w130;
		this.state.w58 = this.state.w135 ^ this.state.w58;
		this.state.w130 = this.state.w2 | this.state.w130;
		this.state.w130 = this.state.w130 | this.state.w34;
		this.state.w28 = this.state.w135 & ~this.state.w26;
		this.state.w16 = this.state.w28 & ~this.state.w2;
		this.state.w16 = this.state.w26 ^ this.state.w16;
		this.state.w28 = this.state.w28 & ~this.state.w2;
		this.state.w145 = this.state.w135 & ~this.state.w2;
		this.state.w67 = this.state.w135 ^ this.state.w26;
		this.state.w155 = this.state.w67 & ~this.state.w2;
		this.state.w48 = this.state.w34 | this.state.w155;
		this.state.w48 = this.state.w58 ^ this.state.w48;
		this.state.w155 = this.state.w155 & ~this.state.w34;
		this.state.w155 = this.state.w16 ^ this.state.w155;
		this.state.w158 = this.state.w67 ^ this.state.w158;
		this.state.w158 = this.state.w158 & ~this.state.w34;
		this.state.w158 = this.state.w58 ^ this.state.w158;
		this.state.w158 = this.state.w105 | this.state.w158;
		this.state.w107 = this.state.w67 ^ this.state.w107;
		this.state.w28 = this.state.w67 ^ this.state.w28;
		this.state.w16 = this.state.w34 & this.state.w28;
		this.state.w16 = this.state.w105 | this.state.w16;
		this.state.w16 = this.state.w48 ^ this.state.w16;
		this.state.w28 = this.state.w34 & ~this.state.w28;
		this.state.w28 = this.state.w58 ^ this.state.w28;
		this.state.w158 = this.state.w28 ^ this.state.w158;
		// w135 ^ (w135 & ~w2) reduces to w135 & w2.
		this.state.w28 = this.state.w135 & ~this.state.w2;
		this.state.w28 = this.state.w135 ^ this.state.w28;
		this.state.w58 = this.state.w28 & ~this.state.w34;
		this.state.w153 = this.state.w28 ^ this.state.w153;
		this.state.w48 = this.state.w2 | this.state.w135;
		this.state.w48 = this.state.w8 ^ this.state.w48;
		this.state.w48 = this.state.w48 | this.state.w34;
		this.state.w48 = this.state.w2 ^ this.state.w48;
		this.state.w48 = this.state.w105 | this.state.w48;
		this.state.w48 = this.state.w107 ^ this.state.w48;
		// w107 changes role several times here (w135 & w26, then w26 & ~w135, then a chain ending
		// in w134); each read is tied to the write just before it.
		this.state.w107 = this.state.w135 & this.state.w26;
		this.state.w8 = this.state.w26 & ~this.state.w107;
		this.state.w8 = this.state.w2 | this.state.w8;
		this.state.w103 = this.state.w107 ^ this.state.w2;
		this.state.w147 = this.state.w103 ^ this.state.w147;
		this.state.w147 = this.state.w147 & ~this.state.w105;
		this.state.w58 = this.state.w107 ^ this.state.w58;
		this.state.w58 = this.state.w58 & ~this.state.w105;
		this.state.w107 = this.state.w26 & ~this.state.w135;
		this.state.w85 = this.state.w107 & ~this.state.w34;
		this.state.w85 = this.state.w28 ^ this.state.w85;
		this.state.w85 = this.state.w85 & ~this.state.w105;
		this.state.w85 = this.state.w153 ^ this.state.w85;
		// w10 gates four sums here and below, passing the term where w10 is 1 (or, with AND-NOT,
		// where the term is 0) before it reaches w39, w45, w33 or w134.
		this.state.w85 = this.state.w10 & ~this.state.w85;
		this.state.w153 = this.state.w107 & ~this.state.w2;
		this.state.w130 = this.state.w153 ^ this.state.w130;
		this.state.w130 = this.state.w10 & this.state.w130;
		this.state.w130 = this.state.w158 ^ this.state.w130;
		this.state.w45 = this.state.w130 ^ this.state.w45;
		this.state.w8 = this.state.w107 ^ this.state.w8;
		this.state.w8 = this.state.w34 & ~this.state.w8;
		this.state.w8 = this.state.w67 ^ this.state.w8;
		this.state.w147 = this.state.w8 ^ this.state.w147;
		this.state.w85 = this.state.w147 ^ this.state.w85;
		// w39 is updated here and paired with the already updated w63; w63 ^ (w39 & ~w63) equals
		// w39 | w63.
		this.state.w39 = this.state.w85 ^ this.state.w39;
		this.state.w85 = this.state.w39 & this.state.w63;
		this.state.w147 = this.state.w39 & ~this.state.w63;
		this.state.w8 = this.state.w39 & ~this.state.w63;
		this.state.w8 = this.state.w63 ^ this.state.w8;
		this.state.w94 = this.state.w107 ^ this.state.w94;
		this.state.w94 = this.state.w94 & ~this.state.w34;
		this.state.w94 = this.state.w103 ^ this.state.w94;
		this.state.w58 = this.state.w94 ^ this.state.w58;
		this.state.w58 = this.state.w10 & ~this.state.w58;
		this.state.w58 = this.state.w48 ^ this.state.w58;
		this.state.w33 = this.state.w58 ^ this.state.w33;
		this.state.w107 = this.state.w107 ^ this.state.w2;
		this.state.w107 = this.state.w34 & ~this.state.w107;
		this.state.w107 = this.state.w2 ^ this.state.w107;
		this.state.w107 = this.state.w107 | this.state.w105;
		this.state.w107 = this.state.w155 ^ this.state.w107;
		this.state.w107 = this.state.w10 & this.state.w107;
		this.state.w107 = this.state.w16 ^ this.state.w107;
		this.state.w134 = this.state.w107 ^ this.state.w134;
		// w0 is rewritten from w109 & ~w0 using its entry value, and w62 and w71 are read right
		// after, still with their entry values, before being rewritten.
		this.state.w0 = this.state.w109 & ~this.state.w0;
		this.state.w0 = this.state.w131 ^ this.state.w0;
		this.state.w0 = this.state.w62 & ~this.state.w0;
		this.state.w0 = this.state.w71 ^ this.state.w0;
		this.state.w129 = this.state.w0 ^ this.state.w129;
		this.state.w167 = this.state.w129 ^ this.state.w167;
		this.state.w167 = this.state.w167 | this.state.w19;
		this.state.w0 = this.state.w154 & this.state.w129;
		// w71 = w161 & w129 is the pivot here; w129 & ~w71 equals w129 & ~w161, the value later
		// stored in w48. With w129 = 1100 and w161 = 1010, w71 is 1000 and w62 is 0100.
		this.state.w71 = this.state.w161 & this.state.w129;
		this.state.w62 = this.state.w129 & ~this.state.w71;
		this.state.w131 = this.state.w154 & ~this.state.w62;
		this.state.w131 = this.state.w62 ^ this.state.w131;
		this.state.w131 = this.state.w131 | this.state.w19;
		this.state.w62 = this.state.w154 & ~this.state.w71;
		this.state.w62 = this.state.w71 ^ this.state.w62;
		this.state.w62 = this.state.w62 & ~this.state.w19;
		this.state.w109 = this.state.w19 & ~this.state.w71;
		// w107 and w155 both start as w154 & ~w71; w107 later absorbs w58 and w155 absorbs w0.
		this.state.w107 = this.state.w154 & ~this.state.w71;
		this.state.w16 = this.state.w19 & this.state.w71;
		this.state.w155 = this.state.w154 & ~this.state.w71;
		this.state.w58 = this.state.w154 & this.state.w71;
		this.state.w58 = this.state.w129 ^ this.state.w58;
		this.state.w102 = this.state.w58 ^ this.state.w102;
		this.state.w102 = this.state.w117 & this.state.w102;
		this.state.w62 = this.state.w58 ^ this.state.w62;
		this.state.w48 = this.state.w129 & ~this.state.w161;
		// w48 ^ (w154 & w48) equals w48 & ~w154 (with w48 = 1100 and w154 = 1010, 0100); w117 then
		// gates its sum with w109.
		this.state.w94 = this.state.w154 & this.state.w48;
		this.state.w94 = this.state.w48 ^ this.state.w94;
		this.state.w109 = this.state.w94 ^ this.state.w109;
		this.state.w109 = this.state.w117 & ~this.state.w109;
		this.state.w94 = this.state.w94 & ~this.state.w19;
		this.state.w103 = this.state.w154 & this.state.w48;
		this.state.w103 = this.state.w161 ^ this.state.w103;
		this.state.w128 = this.state.w103 ^ this.state.w128;
		this.state.w128 = this.state.w117 & ~this.state.w128;
		this.state.w128 = this.state.w94 ^ this.state.w128;
		this.state.w128 = this.state.w75 & ~this.state.w128;
		this.state.w0 = this.state.w48 ^ this.state.w0;
		this.state.w167 = this.state.w0 ^ this.state.w167;
		this.state.w167 = this.state.w117 & ~this.state.w167;
		this.state.w0 = this.state.w154 & this.state.w48;
		this.state.w0 = this.state.w71 ^ this.state.w0;
		this.state.w16 = this.state.w0 ^ this.state.w16;
		this.state.w16 = this.state.w117 & ~this.state.w16;
		this.state.w16 = this.state.w62 ^ this.state.w16;
		this.state.w62 = this.state.w19 & ~this.state.w0;
		this.state.w62 = this.state.w58 ^ this.state.w62;
		this.state.w167 = this.state.w62 ^ this.state.w167;
		// w75 gates the w167 sum the same way it gates w128 above and w102 below; the w167 sum
		// then gains w160 and goes into w24.
		this.state.w167 = this.state.w75 & this.state.w167;
		this.state.w62 = this.state.w129 & ~this.state.w19;
		this.state.w58 = this.state.w161 ^ this.state.w129;
		this.state.w71 = this.state.w154 & ~this.state.w58;
		this.state.w94 = this.state.w58 ^ this.state.w154;
		this.state.w131 = this.state.w94 ^ this.state.w131;
		this.state.w94 = this.state.w154 & ~this.state.w58;
		this.state.w94 = this.state.w48 ^ this.state.w94;
		this.state.w94 = this.state.w94 ^ this.state.w19;
		this.state.w107 = this.state.w58 ^ this.state.w107;
		this.state.w160 = this.state.w107 ^ this.state.w160;
		this.state.w102 = this.state.w160 ^ this.state.w102;
		this.state.w102 = this.state.w75 & ~this.state.w102;
		this.state.w160 = this.state.w19 & ~this.state.w129;
		this.state.w160 = this.state.w0 ^ this.state.w160;
		this.state.w160 = this.state.w117 & this.state.w160;
		this.state.w0 = this.state.w129 | this.state.w161;
		this.state.w155 = this.state.w0 ^ this.state.w155;
		this.state.w62 = this.state.w155 ^ this.state.w62;
		this.state.w160 = this.state.w62 ^ this.state.w160;
		this.state.w167 = this.state.w160 ^ this.state.w167;
		// w24 is updated and becomes the main input of this last group together with w86, w76, w2,
		// w135, w149, w40, w32 and w159.
		this.state.w24 = this.state.w167 ^ this.state.w24;
		// w24 ^ (w24 & ~w86) reduces to w24 & w86: with w24 = 1100 and w86 = 1010 the AND-NOT is
		// 0100 and the XOR leaves 1000. w76 is then ORed in.
		this.state.w167 = this.state.w24 & ~this.state.w86;
		this.state.w167 = this.state.w24 ^ this.state.w167;
		this.state.w167 = this.state.w76 | this.state.w167;
		this.state.w160 = this.state.w24 ^ this.state.w2;
		this.state.w62 = this.state.w135 & this.state.w160;
		this.state.w62 = this.state.w2 ^ this.state.w62;
		this.state.w155 = this.state.w160 ^ this.state.w135;
		this.state.w107 = this.state.w149 | this.state.w160;
		this.state.w58 = this.state.w135 & this.state.w160;
		this.state.w48 = this.state.w135 & this.state.w24;
		this.state.w103 = this.state.w2 | this.state.w24;
		this.state.w103 = this.state.w135 & ~this.state.w103;
		this.state.w103 = this.state.w103 & ~this.state.w149;
		// w67 = w24 & w2 is scratch through this block and ends as w67 ^ w19, paired with w123
		// next: w123 ^ (w67 & w123) equals w123 & ~w67, and w123 ^ (w67 & ~w123) equals w67 |
		// w123.
		this.state.w67 = this.state.w24 & this.state.w2;
		this.state.w130 = this.state.w135 & this.state.w67;
		this.state.w130 = this.state.w67 ^ this.state.w130;
		this.state.w107 = this.state.w130 ^ this.state.w107;
		this.state.w107 = this.state.w40 & ~this.state.w107;
		this.state.w107 = this.state.w32 | this.state.w107;
		this.state.w130 = this.state.w130 & ~this.state.w149;
		this.state.w158 = this.state.w149 | this.state.w67;
		this.state.w158 = this.state.w155 ^ this.state.w158;
		this.state.w67 = this.state.w67 & ~this.state.w149;
		this.state.w67 = this.state.w62 ^ this.state.w67;
		this.state.w67 = this.state.w40 & ~this.state.w67;
		// w155 = w24 & ~w159 anchors a group with w86 and w76; (w86 | w155) ^ w155 equals w86 &
		// ~w155.
		this.state.w155 = this.state.w24 & ~this.state.w159;
		this.state.w153 = this.state.w155 ^ this.state.w86;
		this.state.w153 = this.state.w153 & ~this.state.w76;
		this.state.w28 = this.state.w86 | this.state.w155;
		this.state.w28 = this.state.w155 ^ this.state.w28;
		this.state.w153 = this.state.w28 ^ this.state.w153;
		this.state.w28 = this.state.w155 & ~this.state.w86;
		this.state.w81 = this.state.w159 | this.state.w155;
		this.state.w64 = this.state.w81 & ~this.state.w86;
		this.state.w18 = this.state.w81 ^ this.state.w86;
		this.state.w119 = this.state.w76 | this.state.w18;
		this.state.w119 = this.state.w64 ^ this.state.w119;
		this.state.w119 = this.state.w119 & ~this.state.w32;
		this.state.w81 = this.state.w81 & ~this.state.w86;
		this.state.w140 = this.state.w24 & ~this.state.w86;
		this.state.w95 = this.state.w86 | this.state.w24;
		this.state.w97 = this.state.w24 & ~this.state.w86;
		// w74 = w2 & ~w24 is read three times, then replaced by w2 & ~w74, which equals w2 & w24.
		this.state.w74 = this.state.w2 & ~this.state.w24;
		this.state.w103 = this.state.w74 ^ this.state.w103;
		this.state.w67 = this.state.w103 ^ this.state.w67;
		this.state.w67 = this.state.w67 & ~this.state.w32;
		this.state.w103 = this.state.w135 & this.state.w74;
		this.state.w103 = this.state.w103 & ~this.state.w149;
		this.state.w120 = this.state.w149 & this.state.w74;
		this.state.w74 = this.state.w2 & ~this.state.w74;
		this.state.w58 = this.state.w74 ^ this.state.w58;
		this.state.w25 = this.state.w135 & ~this.state.w74;
		this.state.w25 = this.state.w160 ^ this.state.w25;
		this.state.w25 = this.state.w149 | this.state.w25;
		this.state.w48 = this.state.w74 ^ this.state.w48;
		this.state.w74 = this.state.w135 & ~this.state.w24;
		this.state.w130 = this.state.w74 ^ this.state.w130;
		this.state.w130 = this.state.w40 & ~this.state.w130;
		this.state.w130 = this.state.w158 ^ this.state.w130;
		this.state.w67 = this.state.w130 ^ this.state.w67;
		this.state.w67 = this.state.w67 ^ this.state.w19;
		this.state.w130 = this.state.w67 & ~this.state.w123;
		this.state.w158 = this.state.w67 & this.state.w123;
		this.state.w158 = this.state.w123 ^ this.state.w158;
		this.state.w74 = this.state.w67 & this.state.w123;
		this.state.w136 = this.state.w67 & ~this.state.w123;
		this.state.w136 = this.state.w123 ^ this.state.w136;
		this.state.w171 = this.state.w67 & this.state.w123;
		this.state.w83 = this.state.w24 ^ this.state.w159;
		this.state.w97 = this.state.w83 ^ this.state.w97;
		this.state.w170 = this.state.w97 & ~this.state.w76;
		this.state.w170 = this.state.w32 | this.state.w170;
		this.state.w83 = this.state.w83 ^ this.state.w86;
		this.state.w49 = this.state.w83 ^ this.state.w49;
		// w83 = w159 & ~w24 is read by several steps, then replaced by w159 & ~w83, which equals
		// w159 & w24; w95 reads this later form below.
		this.state.w83 = this.state.w159 & ~this.state.w24;
		this.state.w168 = this.state.w86 | this.state.w83;
		this.state.w93 = this.state.w168 ^ this.state.w93;
		this.state.w168 = this.state.w93 & ~this.state.w32;
		this.state.w168 = this.state.w93 ^ this.state.w168;
		this.state.w168 = this.state.w164 & ~this.state.w168;
		this.state.w140 = this.state.w83 ^ this.state.w140;
		this.state.w167 = this.state.w140 ^ this.state.w167;
		this.state.w167 = this.state.w32 | this.state.w167;
		this.state.w167 = this.state.w49 ^ this.state.w167;
		this.state.w168 = this.state.w167 ^ this.state.w168;
		this.state.w41 = this.state.w168 ^ this.state.w41;
		this.state.w140 = this.state.w76 & ~this.state.w140;
		this.state.w140 = this.state.w32 | this.state.w140;
		this.state.w81 = this.state.w83 ^ this.state.w81;
		this.state.w168 = this.state.w83 ^ this.state.w86;
		this.state.w168 = this.state.w76 & ~this.state.w168;
		this.state.w168 = this.state.w97 ^ this.state.w168;
		this.state.w140 = this.state.w168 ^ this.state.w140;
		this.state.w28 = this.state.w83 ^ this.state.w28;
		this.state.w98 = this.state.w28 ^ this.state.w98;
		this.state.w170 = this.state.w98 ^ this.state.w170;
		this.state.w83 = this.state.w159 & ~this.state.w83;
		this.state.w1 = this.state.w83 ^ this.state.w1;
		this.state.w1 = this.state.w76 & this.state.w1;
		this.state.w1 = this.state.w64 ^ this.state.w1;
		this.state.w119 = this.state.w1 ^ this.state.w119;
		this.state.w119 = this.state.w119 & ~this.state.w164;
		this.state.w119 = this.state.w140 ^ this.state.w119;
		// Second update of w154; reads below see this value, combined with w123, w67 and w33 into
		// many terms.
		this.state.w154 = this.state.w119 ^ this.state.w154;
		this.state.w119 = this.state.w123 & ~this.state.w154;
		this.state.w74 = this.state.w119 ^ this.state.w74;
		// w119 = w154 ^ w123 and w93 = w154 | w123 are the bases; each is ANDed with w67 and mixed
		// with another word. For example (w67 & w93) ^ w119 is 1 where exactly one of w154 and
		// w123 is 1 and w67 is 0, or where both are 1 and w67 is 1.
		this.state.w119 = this.state.w154 ^ this.state.w123;
		this.state.w1 = this.state.w67 & this.state.w119;
		this.state.w1 = this.state.w154 ^ this.state.w1;
		this.state.w64 = this.state.w67 & this.state.w119;
		this.state.w64 = this.state.w123 ^ this.state.w64;
		this.state.w98 = this.state.w67 & this.state.w119;
		this.state.w28 = this.state.w33 & ~this.state.w154;
		this.state.w168 = this.state.w154 & this.state.w123;
		this.state.w97 = this.state.w67 & ~this.state.w168;
		this.state.w167 = this.state.w123 & ~this.state.w168;
		this.state.w167 = this.state.w67 & ~this.state.w167;
		this.state.w49 = this.state.w33 & this.state.w154;
		this.state.w93 = this.state.w154 | this.state.w123;
		this.state.w60 = this.state.w67 & this.state.w93;
		this.state.w60 = this.state.w119 ^ this.state.w60;
		// w60, w171, w6, w172 to w177, w97, w98 and w167 each receive a different mix of w154,
		// w123 and w67, and that mix is what they hold when apply returns.
		this.state.w171 = this.state.w93 ^ this.state.w171;
		this.state.w6 = this.state.w67 & ~this.state.w93;
		this.state.w172 = this.state.w67 & this.state.w93;
		this.state.w172 = this.state.w123 ^ this.state.w172;
		this.state.w173 = this.state.w93 ^ this.state.w67;
		this.state.w97 = this.state.w93 ^ this.state.w97;
		this.state.w174 = this.state.w93 & ~this.state.w123;
		this.state.w174 = this.state.w67 & ~this.state.w174;
		this.state.w175 = this.state.w67 & ~this.state.w93;
		this.state.w175 = this.state.w154 ^ this.state.w175;
		this.state.w176 = this.state.w154 & ~this.state.w123;
		this.state.w98 = this.state.w176 ^ this.state.w98;
		this.state.w177 = this.state.w67 & this.state.w176;
		this.state.w167 = this.state.w176 ^ this.state.w167;
		this.state.w176 = this.state.w67 & this.state.w176;
		this.state.w176 = this.state.w93 ^ this.state.w176;
		// w95 first absorbs the current w83 (w159 & w24) before w83 is reused for w95 & ~w76; both
		// then go through w32, and the w95 branch through w164, toward w84.
		this.state.w95 = this.state.w83 ^ this.state.w95;
		this.state.w83 = this.state.w95 & ~this.state.w76;
		this.state.w83 = this.state.w81 ^ this.state.w83;
		this.state.w83 = this.state.w32 | this.state.w83;
		this.state.w95 = this.state.w95 & ~this.state.w76;
		this.state.w95 = this.state.w86 ^ this.state.w95;
		this.state.w95 = this.state.w32 | this.state.w95;
		this.state.w95 = this.state.w153 ^ this.state.w95;
		this.state.w95 = this.state.w164 & this.state.w95;
		this.state.w95 = this.state.w170 ^ this.state.w95;
		this.state.w84 = this.state.w95 ^ this.state.w84;
		// w95 is reused as w24 & ~w2; w95 ^ (w135 & w95) equals w95 & ~w135, which w40 & ~ turns
		// into w153.
		this.state.w95 = this.state.w24 & ~this.state.w2;
		this.state.w170 = this.state.w135 & this.state.w95;
		this.state.w170 = this.state.w95 ^ this.state.w170;
		this.state.w153 = this.state.w40 & ~this.state.w170;
		this.state.w81 = this.state.w149 | this.state.w95;
		this.state.w81 = this.state.w48 ^ this.state.w81;
		this.state.w81 = this.state.w40 & this.state.w81;
		this.state.w81 = this.state.w170 ^ this.state.w81;
		this.state.w81 = this.state.w32 | this.state.w81;
		this.state.w170 = this.state.w135 & ~this.state.w95;
		this.state.w48 = this.state.w2 | this.state.w95;
		// w178 = (w2 | w95) ^ w135 is kept as its own word and also folded into w103; w77 from
		// earlier is completed here by adding w2 | w95.
		this.state.w178 = this.state.w48 ^ this.state.w135;
		this.state.w103 = this.state.w178 ^ this.state.w103;
		this.state.w103 = this.state.w40 & this.state.w103;
		this.state.w170 = this.state.w48 ^ this.state.w170;
		this.state.w170 = this.state.w170 & ~this.state.w149;
		this.state.w170 = this.state.w58 ^ this.state.w170;
		this.state.w77 = this.state.w48 ^ this.state.w77;
		this.state.w48 = this.state.w135 & ~this.state.w95;
		this.state.w48 = this.state.w95 ^ this.state.w48;
		this.state.w48 = this.state.w48 & this.state.w149;
		this.state.w48 = this.state.w160 ^ this.state.w48;
		this.state.w153 = this.state.w48 ^ this.state.w153;
		this.state.w81 = this.state.w153 ^ this.state.w81;
		// w15 gets the w40-gated, w32-ORed sum; w15 was read with its entry value by the w61 steps
		// much earlier, so this write must stay after those reads.
		this.state.w15 = this.state.w81 ^ this.state.w15;
		// w81 is rebuilt from w24 & ~w86, w155 and w76, and the last step adds w18 = (w159 | w155)
		// ^ w86; the result stays in w81 when apply returns.
		this.state.w81 = this.state.w24 & ~this.state.w86;
		this.state.w81 = this.state.w155 ^ this.state.w81;
		this.state.w81 = this.state.w76 | this.state.w81;
		this.state.w81 = this.state.w18 ^ this.state.w81;
	}
}
