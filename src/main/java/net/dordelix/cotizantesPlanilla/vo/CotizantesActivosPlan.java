/*
 * Holds one cotizante row of a generated planilla: employer and employee identification, planilla
 * type and number, pension year and month, names, and two display fields. The ...Actual accessors
 * read and write the same fields as their plain counterparts, so both names see one value.
 * EMPLOYEE_ORDER sorts rows by employee document, then pension period, then planilla.
 * setAtributosRenderizadoHtml walks a list, marks the first row of each employee document with
 * agruparRepetidos, and counts that employee's rows on it in nroOcurrencias. Both display fields
 * rely on their defaults, false and 1, before that method runs.
 */
package net.dordelix.cotizantesPlanilla.vo;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public class CotizantesActivosPlan implements Serializable,Cloneable {
	
	private static final long	serialVersionUID	= 591800654983344234L;
	
	private String tipoDocumentoEmpleador;
	private String numeroDocumentoEmpleador;
	private String sucursal; 
	private String tipoPlanilla;
	private String numeroPlanilla; 
	private String anoPension;
	private String mesPension;
	private String tipoDocumentoEmpleado;
	private String numeroDocumentoEmpleado;
	private String estadoPlanilla;
	private String primerNombre;
	private String segundoNombre;
	private String primerApellido;
	private String segundoApellido;
	private String nombresEmpleado;
	private String apellidosEmpleado;
	private boolean incluir; 
	private String novedad;
	private String tipoIdeAnterior; 
	// atributos informativos
	private boolean agruparRepetidos = Boolean.FALSE;
	/**
	 * Starts at 1 so a row counts itself. setAtributosRenderizadoHtml only raises it and never
	 * resets it, so running that method twice on the same rows adds the repeats again, e.g. a pair
	 * of rows ends with 3 instead of 2.
	 */
	private int nroOcurrencias = 1;
	
	/**
	 * @return the tipoDocumentoEmpleador
	 */
	public String getTipoDocumentoEmpleador() {
		return tipoDocumentoEmpleador;
	}

	/**
	 * @param tipoDocumentoEmpleador the tipoDocumentoEmpleador to set
	 */
	public void setTipoDocumentoEmpleador(String tipoDocumentoEmpleador) {
		this.tipoDocumentoEmpleador = tipoDocumentoEmpleador;
	}

	/**
	 * @return the numeroDocumentoEmpleador
	 */
	public String getNumeroDocumentoEmpleador() {
		return numeroDocumentoEmpleador;
	}

	/**
	 * @param numeroDocumentoEmpleador the numeroDocumentoEmpleador to set
	 */
	public void setNumeroDocumentoEmpleador(String numeroDocumentoEmpleador) {
		this.numeroDocumentoEmpleador = numeroDocumentoEmpleador;
	}

	/**
	 * @return the sucursal
	 */
	public String getSucursal() {
		return sucursal;
	}

	/**
	 * @param sucursal the sucursal to set
	 */
	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	/**
	 * @return the tipoPlanilla
	 */
	public String getTipoPlanilla() {
		return tipoPlanilla;
	}

	/**
	 * @param tipoPlanilla the tipoPlanilla to set
	 */
	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}

	/**
	 * @return the anoPension
	 */
	public String getAnoPension() {
		return anoPension;
	}

	/**
	 * @param anoPension the anoPension to set
	 */
	public void setAnoPension(String anoPension) {
		this.anoPension = anoPension;
	}
		
	/**
	 * @return the mesPension
	 */
	public String getMesPension() {
		return mesPension;
	}

	/**
	 * @param mesPension the mesPension to set
	 */
	public void setMesPension(String mesPension) {
		this.mesPension = mesPension;
	}

	/**
	 * @return the tipoDocumentoEmpleado
	 */
	public String getTipoDocumentoEmpleado() {
		return tipoDocumentoEmpleado;
	}

	/**
	 * @param tipoDocumentoEmpleado the tipoDocumentoEmpleado to set
	 */
	public void setTipoDocumentoEmpleado(String tipoDocumentoEmpleado) {
		this.tipoDocumentoEmpleado = tipoDocumentoEmpleado;
	}

	/**
	 * @return the estadoPlanilla
	 */
	public String getEstadoPlanilla() {
		return estadoPlanilla;
	}

	/**
	 * @param estadoPlanilla the estadoPlanilla to set
	 */
	public void setEstadoPlanilla(String estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	/**
	 * @return the nombresEmpleado
	 */
	public String getNombresEmpleado() {
		return nombresEmpleado;
	}

	/**
	 * @param nombresEmpleado the nombresEmpleado to set
	 */
	public void setNombresEmpleado(String nombresEmpleado) {
		this.nombresEmpleado = nombresEmpleado;
	}

	/**
	 * @return the apellidosEmpleado
	 */
	public String getApellidosEmpleado() {
		return apellidosEmpleado;
	}

	/**
	 * @param apellidosEmpleado the apellidosEmpleado to set
	 */
	public void setApellidosEmpleado(String apellidosEmpleado) {
		this.apellidosEmpleado = apellidosEmpleado;
	}
	public String getPrimerNombre() {
		return primerNombre;
	}

	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public String getSegundoNombre() {
		return segundoNombre;
	}

	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}
	/**
	 * @return the numeroDocumentoEmpleado
	 */
	public String getNumeroDocumentoEmpleado() {
		return numeroDocumentoEmpleado;
	}

	/**
	 * @param numeroDocumentoEmpleado the numeroDocumentoEmpleado to set
	 */
	public void setNumeroDocumentoEmpleado(String numeroDocumentoEmpleado) {
		this.numeroDocumentoEmpleado = numeroDocumentoEmpleado;
	}

	public boolean isIncluir() {
		return incluir;
	}

	public void setIncluir(boolean incluir) {
		this.incluir = incluir;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}
	
	
	     /**
	     * @see java.lang.Object#clone()
	     */
	     public Object clone() {
	         Object clone = null;
	         try {
	             // Object.clone makes a field-by-field shallow copy, including the two display
	             // fields. The class implements Cloneable, so the exception is not raised here.
	             // Every field is a String or a primitive, so the copy shares only immutable
	             // values.
	             clone = super.clone();
	         } catch(CloneNotSupportedException ex) { }
	         return clone;
	     }

	public String getNovedad() {
		return novedad;
	}

	public void setNovedad(String novedad) {
		this.novedad = novedad;
	}	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * The ...Actual getters and setters below are aliases: each delegates to a plain accessor, so
	 * setTipoIdeActual(x) followed by getTipoDocumentoEmpleado() returns x.
	 */
	public String getTipoIdeActual() {
		return getTipoDocumentoEmpleado();
	}
	
	public void setTipoIdeActual(String tipoIdeActual) {
		setTipoDocumentoEmpleado(tipoIdeActual);
	}

	public String getNumeroIdeActual() {
		return getNumeroDocumentoEmpleado();
	}
	
	public void setNumeroIdeActual(String numeroIdeActual) {
		setNumeroDocumentoEmpleado(numeroIdeActual);
	}

	public String getPrimerApellidoActual() {
		return getPrimerApellido();
	}
	
	public void setPrimerApellidoActual(String primerApellidoActual) {
		setPrimerApellido(primerApellidoActual);
	}

	public String getSegundoApellidoActual() {
		return getSegundoApellido();
	}
	
	public void setSegundoApellidoActual(String segundoApellidoActual) {
		setSegundoApellido(segundoApellidoActual);
	}

	public String getPrimerNombreActual() {
		return getPrimerNombre();
	}
	
	public void setPrimerNombreActual(String primerNombreActual) {
		setPrimerNombre(primerNombreActual);
	}

	public String getSegundoNombreActual() {
		return getSegundoNombre();
	}
	
	public void setSegundoNombreActual(String segundoNombreActual) {
		setSegundoNombre(segundoNombreActual);
	}

	/**
	 * Unlike the ...Actual pairs, tipoIdeAnterior has its own field and is not linked to
	 * tipoDocumentoEmpleado.
	 */
	public String getTipoIdeAnterior() {
		return tipoIdeAnterior;
	}
	
	public void setTipoIdeAnterior(String tipoIdeAnterior) {
		this.tipoIdeAnterior = tipoIdeAnterior;
	}
	
	/**
	 * Orders rows by tipoDocumentoEmpleado, numeroDocumentoEmpleado, anoPension, mesPension,
	 * tipoPlanilla and numeroPlanilla, each compared as a String, so a tie on one key falls
	 * through to the next.
	 */
	public static final Comparator<CotizantesActivosPlan> EMPLOYEE_ORDER =
            new Comparator<CotizantesActivosPlan>() {
		public int compare(CotizantesActivosPlan cot1, CotizantesActivosPlan cot2) {
	
			
			
            // All six comparisons run before any result is checked. A null in any of these fields
            // of either row therefore throws NullPointerException, even when the document type
            // alone would decide. Comparison is lexicographic: mesPension "10" sorts before "9"
            // because '1' precedes '9'.
            int comparacionTipoDocumento = cot1.getTipoDocumentoEmpleado().compareTo(cot2.getTipoDocumentoEmpleado());
            int comparacionNroDocumento  = cot1.getNumeroDocumentoEmpleado().compareTo(cot2.getNumeroDocumentoEmpleado());
            int comparacionAnoPension  = cot1.getAnoPension().compareTo(cot2.getAnoPension());
            int comparacionMesPension  = cot1.getMesPension().compareTo(cot2.getMesPension());
            int comparacionTipoPlanilla  = cot1.getTipoPlanilla().compareTo(cot2.getTipoPlanilla());
            int comparacionNroPlanilla  = cot1.getNumeroPlanilla().compareTo(cot2.getNumeroPlanilla());
            
	        // Returns the first nonzero result in key order and zero only when all six keys match.
	        // For example, the same employee and period with numeroPlanilla "A1" versus "A2" gives
	        // a negative value.
	        return (comparacionTipoDocumento != 0 ?
	        		comparacionTipoDocumento : 

		            (comparacionNroDocumento  != 0 ? comparacionNroDocumento:

		            		(comparacionAnoPension  != 0 ? comparacionAnoPension:

		            				(comparacionMesPension  != 0 ? comparacionMesPension:

		            						(comparacionTipoPlanilla  != 0 ? comparacionTipoPlanilla : comparacionNroPlanilla)
		            				)
		            				
		            		)
		            )			
            );
		}

		// These overrides replace the Comparator default methods with ones that return null.
		// EMPLOYEE_ORDER.reversed() or any thenComparing variant therefore yields null, and a call
		// chained on that result throws NullPointerException; only compare gives an ordering.
		@Override
		public Comparator<CotizantesActivosPlan> reversed() {
			return null;
		}

		@Override
		public Comparator<CotizantesActivosPlan> thenComparing(Comparator<? super CotizantesActivosPlan> other) {
			return null;
		}

		@Override
		public <U> Comparator<CotizantesActivosPlan> thenComparing(Function<? super CotizantesActivosPlan, ? extends U> keyExtractor,
				Comparator<? super U> keyComparator) {
			return null;
		}

		@Override
		public <U extends Comparable<? super U>> Comparator<CotizantesActivosPlan> thenComparing(Function<? super CotizantesActivosPlan, ? extends U> keyExtractor) {
			return null;
		}

		@Override
		public Comparator<CotizantesActivosPlan> thenComparingInt(ToIntFunction<? super CotizantesActivosPlan> keyExtractor) {
			return null;
		}

		@Override
		public Comparator<CotizantesActivosPlan> thenComparingLong(ToLongFunction<? super CotizantesActivosPlan> keyExtractor) {
			return null;
		}

		@Override
		public Comparator<CotizantesActivosPlan> thenComparingDouble(ToDoubleFunction<? super CotizantesActivosPlan> keyExtractor) {
			return null;
		}
	};
	
	/**
	 * Metodo setAtributosRenderizadoHtml
	 * 
	 * Establece algunos atributos de la vo, a ser utilizados en el renderizado html.
	 * 
	 *
	 * @param cotizantesIncluidosEnPlanillasGeneradas void
	 */
	public static void setAtributosRenderizadoHtml(
			List<CotizantesActivosPlan> cotizantesIncluidosEnPlanillasGeneradas) {

		// Maps each employee key to the first row seen with that key. The map is local, so each
		// call starts empty, and flags set by earlier calls are neither read nor cleared.
		Map<String, CotizantesActivosPlan> cotizantesRepetidos = new HashMap<String, CotizantesActivosPlan>(); 
		
		// A null list throws NullPointerException from the for-each, and an empty list changes
		// nothing. Input order decides which row of a group becomes its representative.
		for ( CotizantesActivosPlan cotizantesActivosPlan : cotizantesIncluidosEnPlanillasGeneradas ) {
			// The key is the document type followed directly by the number, e.g. "CC" and "123"
			// give "CC123". StringBuilder.append writes "null" for a null part, so null fields do
			// not throw here.
			String cotizanteKey = new StringBuilder().append(cotizantesActivosPlan.getTipoDocumentoEmpleado()).append(cotizantesActivosPlan.getNumeroDocumentoEmpleado()).toString();
			CotizantesActivosPlan cotizantesActivosPlanRepetido = cotizantesRepetidos.get(cotizanteKey);
			
			// The first row for a key becomes the group representative: it is flagged true and
			// stored. Later rows with that key keep their own agruparRepetidos and nroOcurrencias
			// untouched.
			if ( cotizantesActivosPlanRepetido == null ) {
				cotizantesActivosPlan.setAgruparRepetidos(Boolean.TRUE);
				cotizantesRepetidos.put(cotizanteKey, cotizantesActivosPlan);
			}
			else {
				// Each repeat increments the representative's count. For rows A(CC,123), B(CC,123)
				// and C(TI,7), A ends with true and 2, B keeps its defaults of false and 1, and C
				// gets true and 1.
				int nroOcurrencias = cotizantesActivosPlanRepetido.getNroOcurrencias();
				nroOcurrencias++;
				cotizantesActivosPlanRepetido.setNroOcurrencias(nroOcurrencias);
			}
		}
	}

	/**
	 * @return nroOcurrencias
	 */
	public int getNroOcurrencias() {
		return nroOcurrencias;
	}

	/**
	 * @param nroOcurrencias
	 */
	public void setNroOcurrencias(int nroOcurrencias) {
		this.nroOcurrencias = nroOcurrencias;
	}

	/**
	 * @return agruparRepetidos
	 */
	public boolean isAgruparRepetidos() {
		return agruparRepetidos;
	}

	/**
	 * @param agruparRepetidos
	 */
	public void setAgruparRepetidos(boolean agruparRepetidos) {
		this.agruparRepetidos = agruparRepetidos;
	}
	
}
