/*
 * Defines a fixed set of shared operator instances, each carrying its name string, and maps a name
 * back to its instance. The constructor is private, so these nine constants are the only instances
 * and callers can compare them with ==. toString returns the stored name, which getOperator
 * accepts back.
 */
package oracle.sysman.assistants.common.util;

public class Operator {
	
	public static final String EQ_STR = "EQ";
	public static final String OR_STR = "OR";
	public static final String AND_STR = "AND";
	public static final String GT_STR = "GT";
	public static final String LT_STR = "LT";
	public static final String GE_STR = "GE";
	public static final String LE_STR = "LE";
	public static final String NE_STR = "NE";
	public static final String COMPAREVERSION_STR = "COMPARE_VERSION";
	
	private String m_oper = EQ_STR;

	/**
	 * Private, so no instances exist beyond the constants declared below.
	 */
	private Operator(String str) {
		super();
		this.m_oper = str;
	}

	public static final Operator EQ = new Operator(EQ_STR);
	public static final Operator OR = new Operator(OR_STR);
	public static final Operator AND = new Operator(AND_STR);
	public static final Operator GT = new Operator(GT_STR);
	public static final Operator LT = new Operator(LT_STR);
	public static final Operator GE = new Operator(GE_STR);
	public static final Operator LE = new Operator(LE_STR);
	public static final Operator NE = new Operator(NE_STR);
	public static final Operator COMPAREVERSION = new Operator(COMPAREVERSION_STR);
	
	@Override
	public String toString() {
		return m_oper;
	}
	
	/**
	 * Matching uses equals, so it is case-sensitive; a null name returns null.
	 */
	public static final Operator getOperator( String op) {
		
		if(op == null) {
			return null;
		} else if (op.equals(EQ_STR)) {
			return EQ;
		} else if (op.equals(OR_STR)) {
			return OR;
		} else if (op.equals(AND_STR)) {
			return AND;
		} else if (op.equals(GT_STR)) {
			return GT;
		} else if (op.equals(LT_STR)) {
			return LT;
		} else if (op.equals(GE_STR)) {
			return GE;
		} else if (op.equals(LE_STR)) {
			return LE;
		} else if (op.equals(NE_STR)) {
			return NE;
		} else if (op.equals(COMPAREVERSION_STR)) {
			return COMPAREVERSION;
		}
				
		// Any unrecognised non-null name falls back to EQ rather than null, for example "eq" or
		// "XOR".
		return EQ;
	}	
}
