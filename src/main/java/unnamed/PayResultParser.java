package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads the wallet's result text, resultStatus={code};memo={...};result={...}, and checks the
 * signature inside its result part: the text before &sign_type=, signed with SHA1withRSA, the
 * signature in sign="...".
 */
public final class PayResultParser {
	/** No signed result in the text. */
	static final int RESULT_INVALID_PARAM = 0;
	static final int RESULT_CHECK_SIGN_FAILED = 1;
	static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	private String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/** Checks the signature with the public key (Base64, X.509); 1 means it does not match. */
	public int checkSign(String publicKey) {
		String content = part(this.result, "result={");
		if (content == null) {
			return RESULT_INVALID_PARAM;
		}
		int typeAt = content.indexOf("&sign_type=");
		int signAt = content.indexOf("sign=\"", typeAt < 0 ? 0 : typeAt);
		if (typeAt < 0 || signAt < 0) {
			return RESULT_INVALID_PARAM;
		}
		String signed = content.substring(0, typeAt);
		int signEnd = content.indexOf('"', signAt + 6);
		String sign = signEnd < 0 ? content.substring(signAt + 6) : content.substring(signAt + 6, signEnd);
		try {
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(signed.getBytes("UTF-8"));
			return verifier.verify(Base64.decode(sign, Base64.DEFAULT)) ? RESULT_CHECK_SIGN_SUCCEED
					: RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			// A missing or broken key or signature cannot vouch for the result.
			return RESULT_CHECK_SIGN_FAILED;
		}
	}

	/** The text between "name={" and its closing brace; null when absent or empty. */
	private static String part(String text, String start) {
		if (text == null) {
			return null;
		}
		int from = text.indexOf(start);
		if (from < 0) {
			return null;
		}
		from += start.length();
		int to = text.lastIndexOf('}');
		if (to < from) {
			return null;
		}
		String value = text.substring(from, to);
		return value.equals("") ? null : value;
	}
}
