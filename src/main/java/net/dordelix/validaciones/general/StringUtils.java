/*
 * Strips accents from text in three ways and wraps text in single quotes. depurar and
 * formatearString both turn single accented characters into plain letters through repeated
 * replaceAll calls. depurar reads its table from the static map filled at class load and always
 * writes an uppercase letter or a dot, while formatearString keeps the letter's case in most
 * groups. motrar works on the ISO8859-1 bytes of the text instead: it rewrites lone bytes and some
 * multi-byte sequences into one byte or none, then trims the tail by the number of bytes it
 * dropped. No method keeps state between calls, and the map is only read after setup.
 */
package net.dordelix.validaciones.general;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringUtils {
	
	/**
	 * Maps each replacement text to the characters that become it. It is filled once in the static
	 * block and only read after that. No character appears under two keys and no key is itself a
	 * listed character, so the order in which depurar visits the entries does not change its
	 * result.
	 */
	private static ConcurrentHashMap<String, String[]> reemplazos;
	
	static {
		reemplazos = new ConcurrentHashMap<String, String[]>();
		// Lower- and upper-case forms share one key, which is why depurar also turns lower-case
		// input into uppercase output.
		reemplazos.put("A", new String[] {"\u00C1", "\u00C0", "\u00C4", "\u00C2", "\u00C3", "\u00C5", "\u00E1", "\u00E0", "\u00E2",
				"\u00E4", "\u00AA", "\u00E3", "\u00E5"});
		reemplazos.put("E", new String[] {"\u00C9", "\u00C8", "\u00CA", "\u00CB", "\u00E9", "\u00E8", "\u00EA", "\u00EB"});
		reemplazos.put("I", new String[] {"\u00CD", "\u00CC", "\u00CE", "\u00CF", "\u00ED", "\u00EC", "\u00EE", "\u00EF"});
		reemplazos.put("O", new String[] {"\u00D3", "\u00D2", "\u00D4", "\u00D6", "\u00D5", "\u00F3", "\u00F2", "\u00F4", "\u00F6", "\u00BA",
				"\u00F5"});
		reemplazos.put("U", new String[] {"\u00DA", "\u00D9", "\u00DB", "\u00DC", "\u00FA", "\u00F9", "\u00FB", "\u00FC"});
		reemplazos.put("Y", new String[] {"\u00DD", "\u1EF2", "\u0176", "\u0178", "\u00FD", "\u1EF3", "\u0177", "\u00FF"});
		reemplazos.put("C", new String[] {"\u00C7", "\u00E7", "\u1E08", "\u1E09"});
		reemplazos.put("N", new String[] {"\u00D1", "\u00F1"});
		// This is the only key that is not a letter; replaceAll takes a dot in the replacement
		// text literally.
		reemplazos.put(".", new String[] {"\u00B7"});
	}
	
	/**
	 * Replaces every character listed in reemplazos with its key, for example "Peña" becomes
	 * "PeNa". Each character is passed to replaceAll as a regex, and none of the listed ones is a
	 * regex metacharacter. A null texto throws NullPointerException at the first replaceAll.
	 */
	public static String depurar(String texto) {
		for (Map.Entry<String, String[]> e : reemplazos.entrySet()) {
			for (String reemplazo : e.getValue()) {
				// Each call builds a new string, so the text is scanned once for each of the 63
				// listed characters.
				texto = texto.replaceAll(reemplazo, e.getKey());
			}
		}
		return texto;
	}

	/**
	 * Returns null for null input, an empty string for empty input, and "FALLO" if decoding or the
	 * loop throws. Every rule that reads k bytes and writes m bytes adds k - m to num. The result
	 * therefore holds the input byte count minus num characters.
	 */
	public static String motrar(String texto) {
	    String resultado = null;
	    if (texto != null) {
            byte rawBuffer[];
            try {
                // Falls back to the default charset only if ISO8859-1 is reported as unsupported.
                rawBuffer = texto.getBytes("ISO8859-1");
            } catch (UnsupportedEncodingException ex) {
                rawBuffer = texto.getBytes();
            }
            // Each step writes at most one byte while reading at least one, so j never passes i
            // and buffer can have rawBuffer's original length.
            byte[] buffer = new byte[rawBuffer.length];
            int i = 0;
            int j = 0;
            int bufferLength = rawBuffer.length;
            // El relleno de ceros deja dentro del arreglo las lecturas adelantadas de abajo.
            rawBuffer = Arrays.copyOf(rawBuffer, bufferLength + 5);
            // Counts bytes read minus bytes written. These are the zero bytes left at the tail of
            // buffer, which the final substring cuts off.
            int num = 0;
            
            String cadena = null;
            
            try {
            
            	// Inside the negative branch the extra ++i below means that a rule's own change to
            	// i sets how far it advances: i-- gives 1 byte, no change gives 2, +1 gives 3, +2
            	// gives 4 and +4 gives 6.
            	while (i < bufferLength) {
            		// Los bytes no negativos se copian tal cual, y también un byte negativo que no
            		// coincide con ninguna regla.
            		if (rawBuffer[i] < 0) {
                				// Single-byte rules write one fixed byte in place of the input
                				// byte, and i-- cancels the extra ++i so num stays unchanged.
                				// Their values differ from -17 and -61, so they never hide the
                				// longer rules below.
                				if (rawBuffer[i] == -6) {
                					buffer[j] = 0x75;
                					i--;
                				}
            					else if (rawBuffer[i] == -13) {
                					buffer[j] = 0x6F;
                					i--;
                				}
            					else if (rawBuffer[i] == -15) {
                					buffer[j] = 0x6E;
                					i--;
                				}
            					else if (rawBuffer[i] == -19) {
                					buffer[j] = 0x69;
                					i--;
                				}
            					else if (rawBuffer[i] == -23) {
                					buffer[j] = 0x65;
                					i--;
                				}
            					else if (rawBuffer[i] == -31) {
                					buffer[j] = 0x61;
                					i--;
                				}
            					else if (rawBuffer[i] == -38) {
                					buffer[j] = 0x55;
                					i--;
                				}
            					else if (rawBuffer[i] == -45) {
                					buffer[j] = 0x4F;
                					i--;
                				}
            					else if (rawBuffer[i] == -47) {
                					buffer[j] = 0x4E;
                					i--;
                				}
            					else if (rawBuffer[i] == -51) {
                					buffer[j] = 0x49;
                					i--;
                				}
            					else if (rawBuffer[i] == -55) {
                					buffer[j] = 0x45;
                					i--;
                				}
            					else if (rawBuffer[i] == -63) {
                					buffer[j] = 0x41;
                					i--;
                				}
            					// Las lecturas más allá de i caen en el relleno de ceros del final,
            					// que no coincide con nada.
            					else if (rawBuffer[i] == -17 && rawBuffer[i+1] == -69 &&
            							rawBuffer[i+2] == -65) {
                					// Drops the whole three-byte sequence: --j cancels the coming
                					// ++j, i ends 3 bytes further on, and all 3 bytes are added to
                					// num.
                					--j;
                					i = i +1;
                					num = num +3;
                				}
                				else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -102) {
                    				// Pair rules turn two bytes into one, so i advances 2 and num
                    				// grows by 1. They are tested before the longer sequences that
                    				// also start with -61. Those longer sequences have second
                    				// bytes -125 or -81, which no pair rule uses, and a new pair
                    				// rule must avoid those bytes or it will take over the longer
                    				// sequences.
                    				buffer[j] = 0x55;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -83) {
                					buffer[j] = 0X69;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -77) {
                					buffer[j] = 0X6F;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -127) {
                					buffer[j] = 0X41;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -95) {
                					buffer[j] = 0X61;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -87) {
                					buffer[j] = 0X65;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -79) {
                					buffer[j] = 0X6e;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -70) {
                					buffer[j] = 0X75;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -109) {
                					buffer[j] = 0X4F;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -115) {
                					buffer[j] = 0X49;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -111) {
                					buffer[j] = 0X4E;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -119) {
                					buffer[j] = 0X45;
                    				++num;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                        				rawBuffer[i+2] == -62 &&
                        				(rawBuffer[i+3] == -111 || rawBuffer[i+3] == -79)) {
                    				// Four-byte rules turn four bytes into one: i = i + 2 plus the
                    				// two increments moves i by 4, and num grows by 3. Rules are
                    				// tried in order and the first match wins.
                    				buffer[j] = 0x4e;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 &&  
                						(rawBuffer[i+3] == -119 || rawBuffer[i+3] == -87)) {
                					buffer[j] = 0x45;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -81 &&
                        				rawBuffer[i+2] == -62 && rawBuffer[i+3] == -69 &&
                        				rawBuffer[i+4] == -62 && rawBuffer[i+5] == -65) {
                    				// Aquí i avanza 4 y luego 2 más, y num crece en 6.
                    				--j;
                    				i = i +4;
                    				num = num +6;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -115) {
                					buffer[j] = 0X49;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -95) {
                					buffer[j] = 0X61;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -77) {
                					buffer[j] = 0X6F;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -102) {
                					buffer[j] = 0X55;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -70) {
                					buffer[j] = 0X75;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -83) {
                					buffer[j] = 0X69;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -109) {
                					buffer[j] = 0X4F;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -79) {
                					// This is the only rule that writes a value above 127, which
                					// is why it needs the byte cast.
                					buffer[j] = (byte) 0xf1;
                    				i = i +2;
                    				num = num +3;
                				} else if (rawBuffer[i] == -61 && rawBuffer[i+1] == -125 &&
                						rawBuffer[i+2] == -62 && rawBuffer[i+3] == -127) {
                					buffer[j] = 0X41;
                    				i = i +2;
                    				num = num +3;
                				} else {
                					// Any other negative byte is copied unchanged, and i-- makes
                					// it advance by one, as in the single-byte rules.
                					buffer[j] = rawBuffer[i];
                					i--;
                				}
                				++i;
            				} else {
            					buffer[j] = rawBuffer[i];
            				}
            			++j;
            			++i;
            		}
            	
            	// Se decodifica con ISO8859-1, un carácter por byte.
            	cadena = new String(buffer, "ISO8859-1");
            } catch (Exception e) {
            	// Any exception from the loop or the String constructor returns the marker "FALLO"
            	// rather than a partial result. The second catch also takes errors.
            	e.printStackTrace();
            	return "FALLO";
            } catch (Throwable error) {
            	error.printStackTrace();
            	return "FALLO";
            }
            
            
            // Since ISO8859-1 yields one character per byte, cadena has bufferLength characters
            // and only the first bufferLength - num were written. For example, 6 bytes holding one
            // four-byte rule give j = 3, num = 3 and a result of length 3.
            resultado = cadena.substring(0,
            		cadena.length() - num);
	    }	
		return resultado;
	}
	
	/**
	 * Replaces accented characters one at a time with plain letters, keeping upper or lower case
	 * in the vowel, Y and C groups. It has no rule for the dot mapped in reemplazos. A null texto
	 * throws NullPointerException.
	 */
	public static String formatearString(String texto) {
		texto = texto.replaceAll("\u00C1", "A")
				.replaceAll("\u00C0", "A")
				.replaceAll("\u00C4", "A")
				.replaceAll("\u00C2", "A")
				.replaceAll("\u00C3", "A")
				.replaceAll("\u00C5", "A")
				.replaceAll("\u00E1", "a")
				.replaceAll("\u00E0", "a")
				.replaceAll("\u00E2", "a")
				.replaceAll("\u00E4", "a")
				.replaceAll("\u00AA", "a")
				.replaceAll("\u00E3", "a")
				.replaceAll("\u00E5", "a");
		
		texto = texto.replaceAll("\u00C9", "E")
				.replaceAll("\u00C8", "E")
				.replaceAll("\u00CA", "E")
				.replaceAll("\u00CB", "E")
				.replaceAll("\u00E9", "e")
				.replaceAll("\u00E8", "e")
				.replaceAll("\u00EA", "e")
				.replaceAll("\u00EB", "e");
		
		texto = texto.replaceAll("\u00DC", "U")
				.replaceAll("\u00FC", "u")
				.replaceAll("\u00D9", "U")
				.replaceAll("\u00DB", "U")
				.replaceAll("\u00DA", "U")
				.replaceAll("\u00FA", "u")
				.replaceAll("\u00F9", "u")
				.replaceAll("\u00FB", "u");
		
		texto = texto.replaceAll("\u00CD", "I")
				.replaceAll("\u00CC", "I")
				.replaceAll("\u00CE", "I")
				.replaceAll("\u00CF", "I")
				.replaceAll("\u00ED", "i")
				.replaceAll("\u00EC", "i")
				.replaceAll("\u00EE", "i")
				.replaceAll("\u00EF", "i");
		
		texto = texto.replaceAll("\u00D3", "O")
				.replaceAll("\u00D2", "O")
				.replaceAll("\u00D4", "O")
				.replaceAll("\u00D6", "O")
				.replaceAll("\u00D5", "O")
				.replaceAll("\u00F3", "o")
				.replaceAll("\u00F2", "o")
				.replaceAll("\u00F4", "o")
				.replaceAll("\u00F6", "o")
				.replaceAll("\u00BA", "o")
				.replaceAll("\u00F5", "o");
		
		// Here every entry, lower-case ones included, becomes uppercase N, and this group also
		// maps one code point that reemplazos does not list.
		texto = texto.replaceAll("\u00D1", "N")
				.replaceAll("\u00F1", "N")
				.replaceAll("\u00A5", "N");
		
		texto = texto.replaceAll("\u00DD", "Y")
				.replaceAll("\u1EF2", "Y")
				.replaceAll("\u0176", "Y")
				.replaceAll("\u0178", "Y")
				.replaceAll("\u00FD", "y")
				.replaceAll("\u1EF3", "y")
				.replaceAll("\u00FF", "y");
		
		texto = texto.replaceAll("\u00C7", "C")
				.replaceAll("\u00E7", "c")
				.replaceAll("\u1E08", "C")
				.replaceAll("\u1E09", "c");
		
		texto = texto.replaceAll("\u00C7", "C")
				.replaceAll("\u00E7", "c")
				.replaceAll("\u1E08", "C")
				.replaceAll("\u1E09", "c");
		
		return texto;
	}
	
	/**
	 * Returns source between single quotes; a null source gives 'null', because StringBuilder
	 * appends the text null for a null string. Being static synchronized, concurrent calls lock
	 * the StringUtils class.
	 */
	public static synchronized String addSingleQuotationMarks(String source) {
		StringBuilder sb = new StringBuilder();
		sb.append("'").append(source).append("'");
		return sb.toString();
	}
	
}
