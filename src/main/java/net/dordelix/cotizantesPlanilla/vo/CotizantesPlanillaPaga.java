package net.dordelix.cotizantesPlanilla.vo;

/**
 * Cotizante de una planilla pagada (estado 2 o 3) del periodo. Añade a CotizantesActivosPlan el id
 * del conjunto guardado en cotizantes_planilla_per_actual (cot_id) y la marca de novedad de retiro
 * de su liquidación (liq_nov_ret).
 */
public class CotizantesPlanillaPaga extends CotizantesActivosPlan {

	private String id;
	private String novedadRetiro;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNovedadRetiro() {
		return novedadRetiro;
	}

	public void setNovedadRetiro(String novedadRetiro) {
		this.novedadRetiro = novedadRetiro;
	}
}
