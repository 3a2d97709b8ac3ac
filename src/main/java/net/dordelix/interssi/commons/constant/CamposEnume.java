/*
 * Maps each field code string to a class from the archivoExcel.vo package, so a caller that holds
 * a code can find the class bound to it. Each constant fixes its code and its class when the enum
 * loads, and getCodigo and getClase read them back. The setters overwrite those values on the one
 * shared constant, so every later caller of that constant in the running program sees the change.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.archivoExcel.vo.CampoAFPVO;
import net.dordelix.archivoExcel.vo.CampoCCFVO;
import net.dordelix.archivoExcel.vo.CampoCentroTrabajoVO;
import net.dordelix.archivoExcel.vo.CampoCodigoArlVO;
import net.dordelix.archivoExcel.vo.CampoCodigoDepVO;
import net.dordelix.archivoExcel.vo.CampoCodigoMuniVO;
import net.dordelix.archivoExcel.vo.CampoColTemExVO;
import net.dordelix.archivoExcel.vo.CampoDiasCot51;
import net.dordelix.archivoExcel.vo.CampoEPSVO;
import net.dordelix.archivoExcel.vo.CampoEmailCCVO;
import net.dordelix.archivoExcel.vo.CampoEmailVO;
import net.dordelix.archivoExcel.vo.CampoExonParVO;
import net.dordelix.archivoExcel.vo.CampoExtrajNoVO;
import net.dordelix.archivoExcel.vo.CampoFechaIngresoVO;
import net.dordelix.archivoExcel.vo.CampoFechaRadicacionExteriorVO;
import net.dordelix.archivoExcel.vo.CampoIndicadorPagoVO;
import net.dordelix.archivoExcel.vo.CampoMesadaVO;
import net.dordelix.archivoExcel.vo.CampoNoAportParafVO;
import net.dordelix.archivoExcel.vo.CampoNumIdUPCVO;
import net.dordelix.archivoExcel.vo.CampoNumidVO;
import net.dordelix.archivoExcel.vo.CampoOtrosIngVO;
import net.dordelix.archivoExcel.vo.CampoPagosConstVO;
import net.dordelix.archivoExcel.vo.CampoPrimApellVO;
import net.dordelix.archivoExcel.vo.CampoPrimNomVO;
import net.dordelix.archivoExcel.vo.CampoSalIntegralVO;
import net.dordelix.archivoExcel.vo.CampoSalarioBasVO;
import net.dordelix.archivoExcel.vo.CampoSegApellVO;
import net.dordelix.archivoExcel.vo.CampoSegNomVO;
import net.dordelix.archivoExcel.vo.CampoSubTipCotizanteVO;
import net.dordelix.archivoExcel.vo.CampoTarifaCCFVO;
import net.dordelix.archivoExcel.vo.CampoTarifaICBFVO;
import net.dordelix.archivoExcel.vo.CampoTarifaPenVO;
import net.dordelix.archivoExcel.vo.CampoTarifaSalVO;
import net.dordelix.archivoExcel.vo.CampoTarifaSenaVO;
import net.dordelix.archivoExcel.vo.CampoTipoCotizante;
import net.dordelix.archivoExcel.vo.CampoTipoIdUPCVO;
import net.dordelix.archivoExcel.vo.CampoTipoIdVO;
import net.dordelix.archivoExcel.vo.CampoTipoRepVO;
import net.dordelix.archivoExcel.vo.CampoUPCAdicVO;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting a constant shifts the
 * ordinal of each one after it.
 */
public enum CamposEnume {

	/**
	 * For every constant except TIPR the code string equals the constant name, so valueOf(code)
	 * and a search by getCodigo find the same constant.
	 */
	TDOC("TDOC", CampoTipoIdVO.class),
	NDOC("NDOC", CampoNumidVO.class),

	PAPE("PAPE", CampoPrimApellVO.class),
	SAPE("SAPE", CampoSegApellVO.class),
	PNOM("PNOM", CampoPrimNomVO.class),
	SENOM("SENOM", CampoSegNomVO.class),
	TICOT("TICOT", CampoTipoCotizante.class),
	SUCOT("SUCOT", CampoSubTipCotizanteVO.class),

	EXNO("EXNO", CampoExtrajNoVO.class),
	CEXT("CEXT", CampoColTemExVO.class),
	SALI("SALI", CampoSalIntegralVO.class),
	SALB("SALB", CampoSalarioBasVO.class),
	OING("OING", CampoOtrosIngVO.class),
	CARL("CARL", CampoCodigoArlVO.class),
	COCC("COCC", CampoCentroTrabajoVO.class),
	CDEP("CDEP", CampoCodigoDepVO.class),
	CMUN("CMUN", CampoCodigoMuniVO.class),
	EXPA("EXPA", CampoExonParVO.class),
	ITPE("ITPE", CampoIndicadorPagoVO.class),
	CEPS("CEPS", CampoEPSVO.class),
	CAFP("CAFP", CampoAFPVO.class),
	CCCF("CCCF", CampoCCFVO.class),
	UPCA("UPCA", CampoUPCAdicVO.class),
	TIDUPC("TIDUPC", CampoTipoIdUPCVO.class),
	NUMUPC("NUMUPC", CampoNumIdUPCVO.class),

	TPEN("TPEN", CampoTarifaPenVO.class),
	TSAL("TSAL", CampoTarifaSalVO.class),
	TSEN("TSEN", CampoTarifaSenaVO.class),
	TICB("TICB", CampoTarifaICBFVO.class),
	TCCF("TCCF", CampoTarifaCCFVO.class),

	FING("FING", CampoFechaIngresoVO.class),

	CORR("CORR", CampoEmailVO.class),
	CRCC("CRCC", CampoEmailCCVO.class),
	
	DICO("DICO", CampoDiasCot51.class),
	
	PCON("PCON", CampoPagosConstVO.class),
	
	/**
	 * Here the code differs from the name: getCodigo returns "TIPORE", so valueOf("TIPORE") throws
	 * IllegalArgumentException and a lookup by that text must match on getCodigo instead.
	 */
	TIPR("TIPORE", CampoTipoRepVO.class),
	
	FCEXT("FCEXT", CampoFechaRadicacionExteriorVO.class),
	
	MESADA("MESADA", CampoMesadaVO.class),
	
	NOPARAF("NOPARAF", CampoNoAportParafVO.class)
	
	;
	
	/**
	 * Not final, so setCodigo can replace it after the enum has loaded.
	 */
	private String codigo;
	private Class<?> clase;
	
	/**
	 * The type parameter only lets each constant pass its own Class literal; nothing ties T to a
	 * common supertype.
	 */
	private <T> CamposEnume(String codigo, Class<T> clase){
		this.codigo = codigo;
		this.clase = clase;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		// Changes the code on the single shared instance, so every reader of this constant sees
		// the new text; valueOf still goes by the constant name, not by this value.
		this.codigo = codigo;
	}

	/**
	 * @return the clase
	 */
	public Class<?> getClase() {
		return clase;
	}

	/**
	 * @param clase the clase to set
	 */
	public <T> void setClase(Class<T> clase) {
		// Accepts any Class, with no check that it matches the one set at creation.
		this.clase = clase;
	}
	
	
}
